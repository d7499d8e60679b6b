package kd.imsc.imic.deliveryinitial;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.List;

/**
 * 标记相关接口
 */
public interface InitMarkService {

    /**
     * Builds a new result object on every call with flag true and no errorMsg, so a caller can add
     * fields without touching other results.
     */
    static JSONObject SUCCESS() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("flag", Boolean.TRUE);
        return jsonObject;
    }

    /**
     * Failure result: flag false and errorMsg set to msg as passed, so callers should check flag
     * before reading errorMsg.
     */
    static JSONObject FAIL(String msg) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("flag", Boolean.FALSE);
        jsonObject.put("errorMsg", msg);
        return jsonObject;
    }

    /**
     * 重置流程
     *
     * @param schemeId 方案id
     * @param token    token码
     * @return 结果值
     */
    JSONObject resetAction(long schemeId, String token);

    /**
     * 标记子流程是否完成
     *
     * @param schemeId             方案id
     * @param schemeAllocItemIds   子流程IDs
     * @param complete             true-完成，false-未完成
     * @param token                token码
     * @param operatorId           操作者id
     * @return 结果值
     */
    JSONObject markComplete(long schemeId, List<Long> schemeAllocItemIds, Boolean complete, String token, long operatorId, Date operatorTime);


    /**
     * 将某环节打回，并回传打回原因
     *
     * @param schemeId   方案id
     * @param targets    目标流程ids
     * @param reasonText 打回原因
     */
    JSONObject markUnComplete(long schemeId, List<Long> targets, String reasonText);
}
