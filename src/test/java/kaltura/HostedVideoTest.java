package kaltura;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;

import androidx.fragment.app.Fragment;

import com.garrinix.screens.login.LoginScreenTestBase;
import com.garrinix.spc.R;
import com.garrinix.spc.SPCActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.preview.VideoListFragment;

/**
 * A channel's video held by the video host opens in the player page at the host's embed script with
 * the session's entry; the player's first play and end, as the page's bound events hand them to the
 * page's bridge (the WebView runs no script here), are tracked by the server: a view, a usage row
 * then updated by its id, and the play and watch activities.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HostedVideoTest extends LoginScreenTestBase {

    @Test
    public void aHostedVideoPlaysAndItsViewIsTracked() throws Exception {
        KalturaFragment player = openPlayer(openMain("alice", "alice-pass1"));
        String page = page(player);
        assertTrue(page, page.contains("src=\"https://" + server.site() + "/Saba/api/stub-video/p/2301/sp/230100/embedIframeJs/uiconf_id/48111/partner_id/2301\""));
        assertTrue(page, page.contains("'entry_id': '1_q8v3kd2m'"));

        String[] ids = eventIds(page, "firstPlayCallBack");
        bridge(player).firstPlayCallBack(ids[0], ids[1], ids[2], "0", 0);
        waitFor(() -> server.printed("video usage vidwd000000000000001: INSERT video000000000011003 watched 0")
                && server.printed("video view: vdcnt000000000011101 by emplo000000000001001")
                && server.printed("video activity: PLAY video000000000011003"));
        assertTrue(server.printed("video activity: PLAY video000000000011003"));

        // The page hands 1 as the duration and the content id as the completion status, which the bridge reads as 0.
        ids = eventIds(page, "playerPlayEndCallBack");
        bridge(player).playerPlayEndCallBack(ids[0], ids[1], ids[2], "1", 0);
        waitFor(() -> server.printed("video usage vidwd000000000000001: UPDATE video000000000011003 watched 1")
                && server.printed("video activity: WATCH video000000000011003"));
        assertTrue(server.printed("video activity: WATCH video000000000011003"));
    }

    /** Opens the video channels (menu page 11) and the Product demos channel, whose newest video, held by the video host, shows in the player. */
    static KalturaFragment openPlayer(SPCActivity main) throws Exception {
        assertTrue(shadowOf(main).clickMenuItem(11));
        waitFor(() -> shows(main, "Product demos"));
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, "Product demos", View.FIND_VIEWS_WITH_TEXT);
        View row = found.stream().filter(View::isShown).findFirst().get();
        while (!(row.getParent() instanceof AbsListView)) row = (View) row.getParent();
        AbsListView list = (AbsListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        waitFor(() -> player(main) != null && page(player(main)) != null);
        return player(main);
    }

    static KalturaFragment player(SPCActivity main) {
        Fragment channel = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Fragment f = channel instanceof VideoListFragment ? channel.getChildFragmentManager().findFragmentById(R.id.fragment_container) : null;
        return f instanceof KalturaFragment && f.getView() != null ? (KalturaFragment) f : null;
    }

    /** The page last loaded in the player's web view, or null. */
    static String page(KalturaFragment player) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(web(player)).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    static KalturaFragment.KalturaJsBridge bridge(KalturaFragment player) {
        return (KalturaFragment.KalturaJsBridge) shadowOf(web(player)).getJavascriptInterface("kaltura_javascript_obj");
    }

    private static WebView web(KalturaFragment player) {
        return player.getView().findViewById(R.id.sabaVideoWebView);
    }

    /** The three ids the page's handler of an event passes to the bridge's method. */
    static String[] eventIds(String page, String method) {
        Matcher m = Pattern.compile(method + "\\(\"([^\"]*)\", \"([^\"]*)\",\\s*\"([^\"]*)\"").matcher(page);
        assertTrue(page, m.find());
        return new String[] {m.group(1), m.group(2), m.group(3)};
    }
}
