/*
 * Downloads new messages from newMsg.m page by page and merges them into the local message and
 * message-group tables. Each request saves its arguments in the p fields and sends one page.
 * requiredResultProc stores the reply and, when the page came back full, calls request again for
 * the next page with the same arguments. isComplete tells the response handler whether paging has
 * stopped, and only then are expired messages and empty groups purged and the caller's callback
 * run. Every Callback overload fetches all groups from the server and applies its group, page and
 * read filters only to the local TMS lookup afterwards.
 */
package com.tms.sdk.api.request;

import android.content.Context;
import android.text.TextUtils;

import com.tms.sdk.TMS;
import com.tms.sdk.api.APIManager;
import com.tms.sdk.bean.APIResult;
import com.tms.sdk.bean.Msg;
import com.tms.sdk.common.util.CLog;
import com.tms.sdk.common.util.DataKeyUtil;
import com.tms.sdk.common.util.DateUtil;
import com.tms.sdk.common.util.StringUtil;
import com.tms.sdk.common.util.TMSUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * NewMsg API Call 클래스
 *
 */
public class NewMsg extends BaseRequest {

    /**
     * Sent as msgGrpCd to fetch all groups. getType also compares the last stored user message ID
     * with it, picking type P for -1 and N otherwise.
     */
    public static final String SELECT_ALL_MSG_GRP_CD = "-1";
    /**
     * The default row count. A page that returns at least this many messages triggers the next
     * page.
     */
    public static final int DEFAULT_MSG_PER_PAGE = 20;

    // 함수를 다중 재귀호출 하기 위한 멤버변수
    private String pType;
    /**
     * These fields hold the arguments of the latest request so requiredResultProc can ask for the
     * following page. A second request on the same instance overwrites them, so one instance runs
     * one paging sequence at a time.
     */
    private String pReqUserMsgId;
    private String pMsgGrpCode;
    private String pPageNum;
    private String pPageSize;
    private APIManager.APICallback pApiCallback;
    /**
     * Becomes true when paging stops: after an empty page, a short page, a parsing error or a
     * non-000 code. request sets it back to false before each page is sent.
     */
    private boolean isComplete;

    public NewMsg(Context context) {
        super(context);
    }

    /**
     * For example, "-1" gives "P" and "1052" gives "N". A null argument throws.
     */
    private String getType(String msgGrpCd) {
        return (msgGrpCd.equals(SELECT_ALL_MSG_GRP_CD)?"P":"N");
    }

    /**
     * The page number and row count go into a nested pageInfo object as strings. Returns null only
     * if building the JSON fails.
     */
    public JSONObject getParam(String type, String reqUserMsgId, String msgGrpCd, String page, String row) {
        try {
            JSONObject param = new JSONObject();

            param.put("type", type);
            param.put("reqUserMsgId", reqUserMsgId);
            param.put("msgGrpCd", msgGrpCd);

            JSONObject pageInfo = new JSONObject();
            pageInfo.put("page", page);
            pageInfo.put("row", row);
            param.put("pageInfo", pageInfo);

            return param;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean requiredResultProc(JSONObject response) {
        int msgListSize;
        try {
            HashMap<String, Msg> recentMsgByMsgGrpCd = new HashMap<String, Msg>();

            // maxUserMsgId is saved before the message list is read, so it is kept even if parsing
            // the messages fails later.
            DataKeyUtil.setDBKey(mContext, "max_user_msg_id", response.getString("maxUserMsgId"));

            JSONArray msgArr = response.getJSONArray("msgs");
            msgListSize = msgArr.length();

            CLog.i("msgListSize=" + msgListSize);

            // An empty page ends paging at once, which is also what stops paging when the page
            // size is 0.
            if (msgListSize < 1) {
                isComplete = true;
                return true;
            }

            for (int i=0; i < msgListSize; i++) {
                JSONObject jsonObj = msgArr.getJSONObject(i);
                Msg msg = new Msg(jsonObj);

                // Both values are divided by 1,000,000 before they are compared, so only the
                // digits above the last six count: 123456789 and 123000000 both give 123. Messages
                // whose reduced expire value is below the current one are neither stored nor
                // counted toward a group's latest message.
                if ((Long.parseLong(msg.expireDate) / 10000L / 100L) >= (Long.parseLong(DateUtil.getNowDate()) / 10000L / 100L)){
                    // A message already stored under the same userMsgId is updated rather than
                    // inserted again.
                    if (mDB.selectMsgWhereUserMsgId(msg.userMsgId) != null) {
                        if ("H".equals(msg.msgType) || "L".equals(msg.msgType)) {
                            msg.msgGrpCd = "-1";
                        }
                        mDB.updateMsg(msg);
                    } else {
                        msg.delYn = "N";
                        if ("H".equals(msg.msgType) || "L".equals(msg.msgType)) {
                            String msgTextSuffix = TMSUtil.getMsgTextSuffix(mContext);
                            if (!StringUtil.isEmpty(msgTextSuffix)) {
                                msg.msgText = msg.msgText + msgTextSuffix;
                            }
                            // Each new H or L message gets its own group code, one below the
                            // smallest existing code after that minimum is clamped to 0. A minimum
                            // of 3 gives -1, and a minimum of -4 gives -5.
                            int minMsggrpCode = mDB.selectMinMsgCode();
                            if (minMsggrpCode > 0) {
                                minMsggrpCode = 0;
                            }
                            msg.msgGrpCd = String.valueOf(minMsggrpCode - 1);
                            mDB.insertMsgGrp(msg);
                        }
                        mDB.insertMsg(msg);
                    }

                    // Keeps the latest message of this page for each group code. The first one
                    // seen is taken, and a later one replaces it only if its regDate is not
                    // earlier and its userMsgId is strictly larger. Stored (regDate 100, id 7) is
                    // replaced by (100, 9) but not by (120, 5).
                    if ((!"H".equals(msg.msgType) || !"L".equals(msg.msgType))
                            && (!recentMsgByMsgGrpCd.containsKey(msg.msgGrpCd)
                            || (recentMsgByMsgGrpCd.containsKey(msg.msgGrpCd)
                            && ((Long.parseLong(recentMsgByMsgGrpCd.get(msg.msgGrpCd).regDate) <= Long.parseLong(msg.regDate))
                            && Long.parseLong(recentMsgByMsgGrpCd.get(msg.msgGrpCd).userMsgId) < Long.parseLong(msg.userMsgId))))) {
                        recentMsgByMsgGrpCd.put(msg.msgGrpCd, msg);
                    }
                }
            }

            // Each group that received a message gets its latest-message row updated, or a new
            // group row if none exists yet.
            for (String key : recentMsgByMsgGrpCd.keySet()) {
                Msg msg = recentMsgByMsgGrpCd.get(key);
                if (mDB.selectMsgGrp(key) != null) {
                    mDB.updateRecentMsgGrp(msg);
                } else {
                    mDB.insertMsgGrp(msg);
                }
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric date or a missing key, stops paging and leaves
            // the rows already written in place.
            e.printStackTrace();
            isComplete = true;
            return false;
        }

        try {
            // A full page means more may follow. With size 20, pages of 20, 20 and 7 messages make
            // three calls, and only the third ends with isComplete true. A page size of 0 keeps
            // paging until an empty page arrives.
            if (msgListSize >= Integer.parseInt(pPageSize)) {
                // next page request
                request(pType, pReqUserMsgId, pMsgGrpCode, "" + (Integer.parseInt(pPageNum) + 1) , pPageSize, pApiCallback);
            } else {
                isComplete = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void request(final APIManager.APICallback apiCallback) {
        this.request(SELECT_ALL_MSG_GRP_CD, 1, DEFAULT_MSG_PER_PAGE, apiCallback);
    }

    public void request(String msgGrpCd, final APIManager.APICallback apiCallback) {
        this.request(msgGrpCd, 1, DEFAULT_MSG_PER_PAGE, apiCallback);
    }

    public void request(String msgGrpCd, int page, int size, final APIManager.APICallback apiCallback) {
        // The last stored user message ID is both sent as reqUserMsgId and used to choose the
        // type.
        String reqUserMsgId = mDB.selectLastUserMsgId();
        String type = getType(reqUserMsgId);
        request(type, reqUserMsgId, msgGrpCd, String.valueOf(page), String.valueOf(size), apiCallback);
    }

    public void request(String type, String reqUserMsgId, String msgGrpCd, String page, String size, final APIManager.APICallback apiCallback) {
        // Cleared before the fields are overwritten and the call is made. The previous page's
        // handler checks this flag after this method returns, so it skips the callback unless this
        // page has already finished.
        isComplete = false;

        pType = type;
        pReqUserMsgId = reqUserMsgId;
        pMsgGrpCode = msgGrpCd;
        pPageNum = page;
        pPageSize = size;
        pApiCallback = apiCallback;

        try {
            mApiManager.call("newMsg.m", getParam(type, reqUserMsgId, msgGrpCd, page, size), new APIManager.APICallback() {
                @Override
                public void response(String code, JSONObject response) {
                    if ("000".equals(code)) {
                        requiredResultProc(response);
                    } else {
                        isComplete = true;
                    }

                    // Cleanup and the callback run only once paging has stopped and only if a
                    // callback was given. A null callback also skips deleteExpireMsg and
                    // deleteEmptyMsgGrp.
                    if (apiCallback != null && isComplete) {
                        mDB.deleteExpireMsg();
                        mDB.deleteEmptyMsgGrp();
                        apiCallback.response(code, response);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list comes from a local TMS lookup after the sync, not from this response.
     */
    public void request(final Callback callback) {
        this.request(new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                if (callback != null) {
                    callback.response(new APIResult(code, parseResponseMsg(response), response),
                            TMS.getInstance(mContext).findAllMsgs());
                } else {
                    CLog.w("callback is null");
                }
            }
        });
    }

    /**
     * msgGrpCd filters only the local lookup; the server request still asks for all groups with
     * the default page size.
     */
    public void request(final String msgGrpCd, final Callback callback) {
        if (TextUtils.isEmpty(msgGrpCd)) {
            CLog.w("msgGrpCode is empty");
            return;
        }
        this.request(new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                if (callback != null) {
                    callback.response(new APIResult(code, parseResponseMsg(response), response),
                            TMS.getInstance(mContext).findMsgsByMsgGrpCode(msgGrpCd));
                } else {
                    CLog.w("callback is null");
                }
            }
        });
    }

    /**
     * page and size are checked here but apply only to the local lookup, because server paging
     * uses the defaults.
     */
    public void request(final String msgGrpCd, final int page, final int size, final Callback callback) {
        if (TextUtils.isEmpty(msgGrpCd)) {
            CLog.w("msgGrpCode is empty");
            return;
        }

        // A rejected argument returns without a server call or callback.
        if (page < 1) {
            CLog.w("pageNum must bigger than 0");
            return;
        }
        if (size < 0) {
            CLog.w("pageSize must bigger than -1");
            return;
        }

        this.request(new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                if (callback != null) {
                    callback.response(new APIResult(code, parseResponseMsg(response), response),
                            TMS.getInstance(mContext).findMsgsWithMsgGrpCodePerPage(msgGrpCd, page, size));
                } else {
                    CLog.w("callback is null");
                }
            }
        });
    }

    public void request(final int pageNum, final int pageSize, final Callback callback) {
        if (pageNum < 1) {
            CLog.w("pageNum must bigger than 0");
            return;
        }
        if (pageSize < 0) {
            CLog.w("pageSize must bigger than -1");
            return;
        }
        this.request(new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                if (callback != null) {
                    callback.response(new APIResult(code, parseResponseMsg(response), response),
                            TMS.getInstance(mContext).findMsgsPerPage(pageNum, pageSize));
                } else {
                    CLog.w("callback is null");
                }
            }
        });
    }

    /**
     * readYN selects read or unread messages in the local lookup only.
     */
    public void request(final boolean readYN, final Callback callback) {
        this.request(new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                if (callback != null) {
                    callback.response(new APIResult(code, parseResponseMsg(response), response),
                            TMS.getInstance(mContext).findMsgsByReadYN(readYN));
                } else {
                    CLog.w("callback is null");
                }
            }
        });
    }

    public void request(final boolean readYN, final String msgGrpCd, final Callback callback) {
        if (TextUtils.isEmpty(msgGrpCd)) {
            CLog.w("msgGrpCode is empty");
            return;
        }
        this.request(new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                if (callback != null) {
                    callback.response(new APIResult(code, parseResponseMsg(response), response),
                            TMS.getInstance(mContext).findMsgsByReadYNWithMsgGrpCode(readYN, msgGrpCd));
                } else {
                    CLog.w("callback is null");
                }
            }
        });
    }

    public interface Callback {
        public void response(APIResult result, ArrayList<Msg> msgs);
    }

    public void request(final boolean readYN, final int page, final int size, final Callback callback) {
        if (page < 1) {
            CLog.w("pageNum must bigger than 0");
            return;
        }
        if (size < 0) {
            CLog.w("pageSize must bigger than -1");
            return;
        }

        this.request(new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                if (callback != null) {
                    callback.response(new APIResult(code, parseResponseMsg(response), response),
                            TMS.getInstance(mContext).findMsgsByReadYNPerPage(readYN, page, size));
                } else {
                    CLog.w("callback is null");
                }
            }
        });
    }

    /**
     * Any failed check returns before the sync starts, so the callback is never called.
     */
    public void request(final boolean readYN, final String msgGrpCd, final int page, final int size, final Callback callback) {
        if (TextUtils.isEmpty(msgGrpCd)) {
            CLog.w("msgGrpCode is empty");
            return;
        }
        if (page < 1) {
            CLog.w("pageNum must bigger than 0");
            return;
        }
        if (size < 0) {
            CLog.w("pageSize must bigger than -1");
            return;
        }
        this.request(new APIManager.APICallback() {
            @Override
            public void response(String code, JSONObject response) {
                if (callback != null) {
                    callback.response(new APIResult(code, parseResponseMsg(response), response),
                            TMS.getInstance(mContext).findMsgsByReadYNWithMsgGrpCodePerPage(readYN, msgGrpCd, page, size));
                } else {
                    CLog.w("callback is null");
                }
            }
        });
    }
}
