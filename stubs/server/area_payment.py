"""Stand-in endpoints of orders and payments (app.payment; not the real server).

The site's e-commerce settings (seed `ecommerce`); a paid class put in the cart makes an unpaid order (seed
`orders`, grown by the cart of area_learning_detail) that the user reads back, applies a promotion code to (seed
`promotions`), asks tax exemption for, pays by purchase order, by invoice (its custom fields from seed `invoiceMeta`) or by the user's subscription (seed
`subscriptions`, where the site sells them; all kept on the order, which stays unpaid), gives its shipping and billing address (countries and their states from seed
`countries`), submits and withdraws. Taxes are the seed's `taxRate` percent of the price after the
discount, where the site enables tax (`ecommerce.taxEnable`); the total adds the class's `shippingCost`. No payment is taken here: the payment service stays out, so an order stays unpaid;
an order with nothing to pay is placed at its submit, the learner registered in the class.
"""
import json
import time

from server import _day, error


def settings(st, rq):  # app.api.EcommerceConfigRequest -> PaymentSettings
    st.session(rq.headers)
    return st.seed["ecommerce"]


def _money(value):
    return {"amount": ["java.math.BigDecimal", "%.2f" % value], "isocode": "USD"}


def _order(st, rq, oid):  # the user's own order, or 404
    _, s = st.session(rq.headers)
    for o in st.seed.setdefault("orders", []):
        if o["id"] == oid and o["contact"] == s["user"]["id"]:
            return o
    raise error(404, "No order with id " + oid)


def order_json(st, order):  # app.model2.OrderDetails.parseOrderJson
    from area_learning_detail import _offering
    c = _offering(st, order["offering"])
    discount = round(c["price"] * order.get("discountPercent", 0) / 100.0, 2)
    rate = 0 if order["taxExempt"] or not st.seed["ecommerce"].get("taxEnable") else st.seed["taxRate"]  # a site without tax adds none
    tax = round((c["price"] - discount) * rate / 100.0, 2)
    shipping = c.get("shippingCost", 0)
    total = c["price"] - discount + tax + shipping
    item = {"id": {"id": order["item"]}, "partDetail": {"id": c["id"], "name": c["name"],
            "deliveryType": {"displayName": c["deliveryType"]}, "durationString": c["duration"],
            "language": {"displayName": c["language"]}, "price": _money(c["price"]),
            "offeringTemplate": {"id": c["course"]}},
            "couponDiscount": ["java.math.BigDecimal", "%.2f" % discount], "totalTax": _money(tax),
            "taxRate": "%d%%" % rate, "quantity": "1",
            "shippingCost": "%.2f" % shipping, "registration": order.get("registration") and {"id": order["registration"]}}
    out = {"id": order["id"], "orderItems": ["list", [item]], "totalPrice": _money(c["price"] - discount + shipping),
            "price": _money(total), "itemsAmount": "%.2f" % c["price"], "totalLabel": "Order total", "promotionCode": order.get("promotionCode"),
            "status": order["status"], "paymentStatus": "Unpaid", "billedTo": {"id": order["contact"]},
            "address": order.get("address", _NO_ADDRESS), "billingAddress": order.get("billingAddress", _NO_ADDRESS),
            "vatNo": order.get("vatNo", "")}
    pay = _payment(order, None)
    if pay:  # the kind of payment the order carries (OrderDetails.getPaymentType, the review's Payment row)
        out["paymentType"] = pay["paymentType"]["displayName"]
    return out


_NO_ADDRESS = {"addr1": "", "addr2": "", "addr3": "", "city": "", "state": "", "zip": "", "country": ""}


def paid_cart(st, me, c):  # area_learning_detail.cart for a class with a price: an unpaid order, no registration yet
    n = len(st.seed.setdefault("orders", [])) + 1
    order = {"id": "ordrp%015d" % (8000 + n), "item": "ordip%015d" % (8000 + n), "offering": c["id"],
             "contact": me["id"], "status": "Unpaid", "taxExempt": False}
    st.seed["orders"].append(order)
    return {"orderId": order["id"], "warnings": ["list", []], "errors": ["list", []],
            "orderDetail": {"price": {"amount": ["java.math.BigDecimal", c["price"]]},
                            "orderItems": ["list", [{"id": {"id": order["item"]}, "registration": None}]]}}


def read_order(st, rq, oid):  # app.di.course.OrderRequestService (GET, 145) -> CartResponseParser
    return order_json(st, _order(st, rq, oid))


def promotion(st, rq, oid, code):  # app.api.ApplyPromotionRequest -> ReviewItemHandler
    order = _order(st, rq, oid)
    promo = next((p for p in st.seed.get("promotions", []) if p["code"].lower() == code.lower()), None)
    if promo is None:
        raise error(400, "The promotion code %s is not valid." % code)
    order["promotionCode"], order["discountPercent"] = promo["code"], promo["percent"]
    return order_json(st, order)


def tax(st, rq, kind, oid):  # app.api.TaxExemptionRequest: exempttax/applytax
    order = _order(st, rq, oid.split("?")[0])
    order["taxExempt"] = kind == "exempttax"
    return order_json(st, order)


def submit(st, rq, oid):  # api.request.SubmitOrderRequest (POST, submitSynchronous) -> OrderHandler: placed, unpaid unless nothing is due
    order = _order(st, rq, oid)
    order["submitted"] = True
    free = float(order_json(st, order)["price"]["amount"][1]) == 0
    if free and not order.get("registration"):  # nothing to pay: the learner is registered in the class
        from area_learning_detail import register
        order["registration"] = register(st, order["contact"], order["offering"])["id"]
    placed = order_json(st, order)  # app.model2.OrderDetails2: its number, status (100: placed; 700: awaiting payment), date, payment
    placed.update({"orderNumber": str(int(order["id"][5:])), "orderStatus": "Order placed" if free else "Awaiting payment",
                   "orderStatusObj": {"orderStatus": 100 if free else 700}, "orderDate": _day(time.strftime("%m/%d/%Y")),
                   "payments": ["list", [p for p in [_payment(order, placed["price"])] if p]]})
    return placed


def _payment(order, amount):  # the order's purchase order, invoice or subscription as OrderDetails2 reads it, or None
    if order.get("subscription"):
        kind, ref = {"paymentType": 12, "displayName": "Subscription"}, {"subscriptionNo": order["subscription"]["number"]}
    elif order.get("invoice"):
        kind, ref = {"paymentType": 13, "displayName": "Invoice"}, {"invoiceNo": order["invoice"]["id"]}
    elif order.get("purchaseOrder"):
        kind, ref = {"paymentType": 2, "displayName": "Purchase order"}, {"purchaseOrder": {"displayName": order["purchaseOrder"]["number"]}}
    else:
        return None
    return dict(ref, paymentType=kind, paymentStatus={"displayName": "Unpaid"}, amount=amount)


def withdraw(st, rq, oid):  # api.request.SubmitOrderRequest (DELETE) -> OrderHandler: back in the cart, still unpaid
    order = _order(st, rq, oid)
    order["submitted"] = False
    return order_json(st, order)


def purchase_order(st, rq, oid):  # app.api.PurchaseOrderPaymentRequest (POST) -> PaymentResultParser: the payment's id
    order = _order(st, rq, oid)
    if rq.json().get("paymentType") == "InvoiceMe":
        return invoice(st, rq, order, "pymnt%015d" % (9000 + len(st.seed["orders"])))
    if order.get("purchaseOrder"):
        raise error(400, "This order already has a purchase order.")
    order["purchaseOrder"] = {"id": "pymnt%015d" % (8000 + len(st.seed["orders"])), "number": rq.json()["purchaseOrderNumber"]}
    return {"payments": ["list", [{"id": order["purchaseOrder"]["id"]}]]}


def remove_purchase_order(st, rq, oid, pid):  # app.api.PurchaseOrderPaymentRequest (DELETE): a purchase order or invoice
    order = _order(st, rq, oid)
    kind = next((k for k in ("purchaseOrder", "invoice", "subscription") if (order.get(k) or {}).get("id") == pid), None)
    if kind is None:
        raise error(404, "No payment with id " + pid)
    if kind == "subscription":
        print("stand-in: subscription %s removed from order %s" % (order[kind]["number"], order["id"]), flush=True)
    order[kind] = None
    return {"payments": ["list", []]}


def subscription(st, rq):  # app.api.SubscriptionOrderRequest -> PaymentResultHandler: the user's subscription pays the order
    order = _order(st, rq, rq.query("orderId") or "")
    shop = st.seed["ecommerce"]
    if not shop.get("subscriptionServiceOn") or not any(t["paymentType"] == 12 for t in shop["supportedPaymentTypes"][1]):
        return ["list", [{"errorMessage": "This site sells no subscriptions."}, ["list", []]]]
    sub = next((s for s in st.seed.get("subscriptions", []) if s["contact"] == order["contact"]), None)
    if sub is None:  # no subscription of hers: an empty list
        return ["list", [None, ["list", []]]]
    order["subscription"] = {"id": "pymnt%015d" % (9500 + len(st.seed["orders"])), "number": sub["number"]}
    print("stand-in: subscription %s pays order %s" % (sub["number"], order["id"]), flush=True)
    return ["list", [None, ["list", [{"subscriptionNo": sub["number"], "paymentId": order["subscription"]["id"]}]]]]


def invoice_meta(st, rq):  # app.api.InvoiceMetaRequest -> ProfileAttributesParser: the invoice's custom fields
    st.session(rq.headers)
    return st.seed["invoiceMeta"]


def invoice(st, rq, order, pid):  # app.deeplink.OrganizationStandardType: an invoice made (POST) or changed (PUT)
    if not any(t["paymentType"] == 13 for t in st.seed["ecommerce"]["supportedPaymentTypes"][1]):
        raise error(400, "This site takes no invoices.")
    body = rq.json()
    if not (body.get("details") or "").strip():
        raise error(400, "The invoice details are required.")
    fields = {a["name"]: body.get(a["name"]) for a in st.seed["invoiceMeta"]["attributes"]}
    order["invoice"] = {"id": pid, "details": body["details"], "customValues": fields}
    print("stand-in: invoice %s of order %s: %s" % (pid, order["id"], json.dumps(order["invoice"])), flush=True)
    return {"payments": ["list", [{"id": pid}]]}


def change_invoice(st, rq, oid, pid):  # app.api.PurchaseOrderPaymentRequest (PUT): the invoice's details changed
    order = _order(st, rq, oid)
    if (order.get("invoice") or {}).get("id") != pid:
        raise error(404, "No invoice with id " + pid)
    return invoice(st, rq, order, pid)


def countries(st, rq):  # app.api.CountryListRequest -> CountryListHandler (1): the countries under "results"
    st.session(rq.headers)
    return {"results": [{k: c[k] for k in ("id", "isoCode", "name")} for c in st.seed["countries"]]}


def states(st, rq, cid):  # app.api.CountryListRequest(countryId) -> CountryListHandler (2): ["list", [states]]
    st.session(rq.headers)
    country = next((c for c in st.seed["countries"] if c["id"] == cid), None)
    if country is None:
        raise error(404, "No country with id " + cid)
    return ["list", country["states"]]


def tax_info(st, rq, oid):  # app.api.TaxInfoRequest (PUT): the order's shipping and billing address and VAT number
    order = _order(st, rq, oid)
    body = rq.json()
    keys = _NO_ADDRESS.keys()
    order["address"] = {k: body["address"][k] for k in keys}
    order["billingAddress"] = {k: body["billingAddress"][k] for k in keys}
    order["vatNo"] = body["vatNo"]
    return order_json(st, order)


def payment_link(st, rq):  # app.api.PaymentLinkRequest -> ThirdPartyPaymentFragment: the card page's token
    _, s = st.session(rq.headers)
    order = next((o for o in st.seed.get("orders", []) if o["contact"] == s["user"]["id"] and o.get("submitted")), None)
    if order is None:
        return {"tokenStatus": False, "errors": "No order waits for a payment."}
    return {"tokenStatus": True, "orderId": order["id"], "paymentToken": "pt-" + order["id"]}



def enrollment_memo(st, rq, oid, emp):  # app.api.EnrollmentMemoRequest, once an order is placed: the learner's memo for the class
    from area_learning_detail import _offering
    _, s = st.session(rq.headers)
    if emp != s["user"]["id"]:
        raise error(403, "Only the learner may read the enrollment memo.")
    c = _offering(st, oid)
    return {"offeringId": c["id"], "learnerId": emp,
            "memo": "You are enrolled in %s, %s, %s." % (c["name"], c["startDate"], c["location"])}


ROUTES = [
    ("GET", r"/platform/mobile/ecommerce/br", settings),
    ("GET", r"/learning/order/cart/([^/?]+)/promotion/([^/?]+)", promotion),
    ("POST", r"/learning/order/cart/(exempttax|applytax)/([^/?]+)", tax),
    ("GET", r"/learning/order/cart/([^/?]+)", read_order),
    ("PUT", r"/learning/order/cart/taxinfo/([^/?]+)", tax_info),
    ("GET", r"/component/country", countries),
    ("GET", r"/learning/order/stateList/([^/?]+)", states),
    ("POST", r"/learning/order/cart/([^/?]+)", submit),
    ("POST", r"/learning/order/cart/([^/?]+)/payment", purchase_order),
    ("DELETE", r"/learning/order/cart/([^/?]+)/payment/([^/?]+)", remove_purchase_order),
    ("PUT", r"/learning/order/cart/([^/?]+)/payment/([^/?]+)", change_invoice),
    ("GET", r"/component/InvoiceMe/meta", invoice_meta),
    ("POST", r"/learning/order/applysubscription", subscription),
    ("DELETE", r"/learning/order/([^/?]+)", withdraw),
    ("POST", r"/learning/payment/payment-link/?", payment_link),
    ("GET", r"/learning/offering/([^/]+)/([^/]+)/enrollmentMemo", enrollment_memo),
]
