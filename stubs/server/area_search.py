"""Stand-in endpoints of discovery (stubs/server, not the real server): dismissing a recommendation, which drops it
from the top picks the server hands out next (seed `recommendations`)."""
from server import error


def dismiss_recommendation(st, rq, rid):  # app.activity.RecommendationDeleteRepository
    st.session(rq.headers)
    recs = st.seed.get("recommendations", [])
    found = [r for r in recs if r["recommendationId"] == rid]
    if not found:
        raise error(404, "No recommendation with id " + rid)
    recs.remove(found[0])
    return {}


ROUTES = [
    ("DELETE", r"/common/recommendations/([^/]+)", dismiss_recommendation),
]
