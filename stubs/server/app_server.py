# A stand-in for the app's own server, which can't be had here: it answers the POST paths of
# UserAPI (src/main/java/com/miririo/mod_main/api/UserAPI.java) with the JSON the app parses,
# computed from the request and an in-memory state seeded from data.json next to this file.
# Start: python3 stubs/server/app_server.py [--port 8089]   (listens on 127.0.0.1)
# Every answer is {"data": ..., "ret": 200, "msg": "ok"}; a failure keeps HTTP 200 (so the app reads
# it) with another ret and a msg. Unknown paths get HTTP 404. Billing is a plain stand-in: every
# order stays unpaid; only the test-only POST /__test__/mark_paid {order_id} marks one paid.
import argparse
import email.parser
import email.policy
import json
import os
import re
import secrets
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")
VIP_FOREVER = 4102444800  # 2100-01-01, the expiry of a lifetime membership


class ApiError(Exception):
    def __init__(self, ret, msg):
        super().__init__(msg)
        self.ret, self.msg = ret, msg


def as_int(value, default=None):
    """Reads a number sent as JSON number or text ("10001", 10001.0); default when absent or bad."""
    try:
        return int(float(value))
    except (TypeError, ValueError):
        return default


class State:
    """All the server's data; each handler runs under one lock."""

    def __init__(self, data):
        self.lock = threading.Lock()
        self.recharge_switch = data["recharge_switch"]
        self.goods = data["goods"]
        self.pay_config = data["pay_config"]
        self.notices = {n["id"]: dict(n, is_see=n.get("is_see", 0)) for n in data["notices"]}
        self.chat = data["chat"]
        self.accounts = {}  # unique_id -> account
        self.orders = []
        self.feedback = []
        self.next_user_id = 10001

    # --- accounts -----------------------------------------------------------------------------
    def unseen(self):
        return sum(1 for n in self.notices.values() if not n["is_see"])

    def public(self, acc):
        return dict(acc, noread=self.unseen())

    def user_of(self, body, required=True):
        uid, token = as_int(body.get("user_id")), body.get("token")
        for acc in self.accounts.values():
            if acc["user_id"] == uid and token and acc["token"] == token:
                return acc
        if required or uid is not None or token:
            raise ApiError(401, "登录已失效，请重新登录")
        return None

    def create_account(self, body):
        unique_id = str(body.get("unique_id") or "").strip()
        if not unique_id:
            raise ApiError(400, "缺少 unique_id")
        acc = self.accounts.get(unique_id)
        if acc is None:
            user_id = self.next_user_id
            self.next_user_id += 1
            acc = {"user_id": user_id, "uid": "U%d" % user_id, "token": secrets.token_hex(16),
                   "mobile": None, "nickname": "用户%d" % user_id, "user_type": 0,
                   "vip_expires_time": 0}
            self.accounts[unique_id] = acc
        return self.public(acc)

    def profile(self, body):
        return {"user": self.public(self.user_of(body))}

    # --- pay ----------------------------------------------------------------------------------
    def order_view(self, order):
        return {"order_id": order["order_id"], "goods_id": order["goods_id"],
                "status": order["status"], "paid": order["status"] == 1}

    def pay(self, body, channel):
        acc = self.user_of(body)
        paytype = as_int(body.get("paytype"))
        if paytype != self.goods["paytype"]:
            raise ApiError(400, "商品不存在")
        order = {"order_id": "%s%d%04d" % (channel[0].upper(), int(time.time()), len(self.orders) + 1),
                 "goods_id": self.goods["id"], "channel": channel, "status": 0,
                 "user_id": acc["user_id"]}
        self.orders.append(order)
        return self.order_view(order)

    def order_status(self, body):
        acc = self.user_of(body)
        order_id, goods_id = body.get("order_id"), as_int(body.get("goods_id"))
        mine = [o for o in self.orders if o["user_id"] == acc["user_id"]
                and (not order_id or o["order_id"] == str(order_id))
                and (goods_id is None or o["goods_id"] == goods_id)]
        if not mine:
            raise ApiError(404, "订单不存在")
        return self.order_view(mine[-1])

    def mark_paid(self, body):
        """Test-only: marks an order paid and makes its user VIP."""
        order = next((o for o in self.orders if o["order_id"] == str(body.get("order_id"))), None)
        if order is None:
            raise ApiError(404, "订单不存在")
        order["status"] = 1
        for acc in self.accounts.values():
            if acc["user_id"] == order["user_id"]:
                acc["user_type"], acc["vip_expires_time"] = 1, VIP_FOREVER
        return self.order_view(order)

    # --- feedback, notices, chat ----------------------------------------------------------------
    def publish_feedback(self, body, files=()):
        content = str(body.get("content") or "").strip()
        if not content:
            raise ApiError(400, "请输入反馈内容")
        acc = self.user_of(body, required=False)
        self.feedback.append({"content": content, "contact": str(body.get("contact") or ""),
                              "images": [{"name": n, "size": s} for n, s in files],
                              "user": acc["user_id"] if acc else None})
        return {"id": len(self.feedback)}, "反馈成功"

    def live_notice(self, body):
        notice = self.notices.get(as_int(body.get("id")))
        if notice is None:
            raise ApiError(404, "消息不存在")
        return notice

    def notice_list(self, body):
        page, perpage = max(as_int(body.get("page"), 1), 1), max(as_int(body.get("perpage"), 20), 1)
        items = sorted(self.notices.values(), key=lambda n: (n["send_time"], n["id"]), reverse=True)
        start = (page - 1) * perpage
        return {"items": [dict(n) for n in items[start:start + perpage]], "total": len(items),
                "page": page, "perpage": perpage}

    def notice_detail(self, body):
        notice = self.live_notice(body)
        notice["is_see"] = 1
        return dict(notice)

    def notice_delete(self, body):
        notice = self.live_notice(body)
        del self.notices[notice["id"]]
        return {"id": notice["id"]}

    def answer(self, body):
        message = str(body.get("message") or body.get("content") or body.get("question") or "")
        text = message.lower()
        words = set(re.findall(r"[a-z0-9]+", text))
        best, hits = None, 0
        for entry in self.chat["entries"]:
            # Latin keywords match whole words; Chinese ones match anywhere in the message.
            n = sum(1 for k in entry["keywords"]
                    if (k.lower() in words if k.isascii() else k in text))
            if n > hits:
                best, hits = entry, n
        return {"answer": best["answer"] if best else self.chat["default"]}


def parse_multipart(content_type, raw):
    """Text parts become body fields; file parts become (file name, size) pairs."""
    head = ("Content-Type: %s\r\nMIME-Version: 1.0\r\n\r\n" % content_type).encode()
    msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(head + raw)
    if not msg.is_multipart():
        raise ApiError(400, "multipart 格式错误")
    fields, files = {}, []
    for part in msg.iter_parts():
        name = part.get_param("name", header="content-disposition")
        payload = part.get_payload(decode=True) or b""
        if part.get_filename():
            files.append((part.get_filename(), len(payload)))
        elif name:
            fields[name] = payload.decode(part.get_content_charset() or "utf-8", "replace")
    return fields, files[:3]


class Handler(BaseHTTPRequestHandler):
    state = None  # set in main()

    def reply(self, status, payload):
        raw = json.dumps(payload, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)

    def do_GET(self):
        self.reply(404, {"data": None, "ret": 404, "msg": "not found: " + self.path})

    def do_POST(self):
        s = self.state
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        ctype = self.headers.get("Content-Type", "")
        routes = {
            "/App/Login/CreateAccount": s.create_account,
            "/App/User.Profile": s.profile,
            "/App/Payway/RechargeSwitch": lambda b: {"recharge_switch": s.recharge_switch},
            "/App/Payway/VipPrice": lambda b: {"goods": s.goods},
            "/App/Payway/PayConfig": lambda b: s.pay_config,
            "/App/Payway/Alipay": lambda b: s.pay(b, "alipay"),
            "/App/Payway/Wechat": lambda b: s.pay(b, "wechat"),
            "/App/Payway/Orderstatus": s.order_status,
            "/App/Feedback/Publish": s.publish_feedback,
            "/App/Notice/List": s.notice_list,
            "/App/Notice/Detail": s.notice_detail,
            "/App/Notice/Delete": s.notice_delete,
            "/App/CustomerService/Chat": s.answer,
            "/__test__/mark_paid": s.mark_paid,  # test-only: the one way an order becomes paid
        }
        handler = routes.get(self.path.split("?")[0])
        if handler is None:
            return self.do_GET()
        try:
            with s.lock:
                if ctype.startswith("multipart/form-data"):
                    fields, files = parse_multipart(ctype, raw)
                    result = handler(fields, files) if handler == s.publish_feedback else handler(fields)
                else:
                    try:
                        body = json.loads(raw.decode("utf-8") or "{}")
                    except ValueError:
                        raise ApiError(400, "请求体不是 JSON")
                    result = handler(body if isinstance(body, dict) else {})
            data, msg = result if isinstance(result, tuple) else (result, "ok")
            self.reply(200, {"data": data, "ret": 200, "msg": msg})
        except ApiError as e:
            self.reply(200, {"data": None, "ret": e.ret, "msg": e.msg})


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's server.")
    parser.add_argument("--port", type=int, default=8089)
    args = parser.parse_args()
    with open(DATA_FILE, encoding="utf-8") as f:
        Handler.state = State(json.load(f))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    print("app server stand-in listening on http://127.0.0.1:%d" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
