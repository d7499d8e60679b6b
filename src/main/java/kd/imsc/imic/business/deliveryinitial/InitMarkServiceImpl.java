/*
 * Keeps initialisation schemes in memory, loaded once from the classpath file initscheme.json, and
 * lets callers mark items of a scheme complete or incomplete, reset them, and query progress.
 * Every call goes through apply, which locks the shared data, finds the scheme's items and changes
 * or reads the chosen ones in place, so marks last while the class stays loaded.
 */
package kd.imsc.imic.business.deliveryinitial;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONReader;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import kd.bos.dataentity.resource.ResManager;
import kd.imsc.imic.deliveryinitial.InitMarkService;
import kd.imsc.imic.deliveryinitial.InitProgressQueryService;

/**
 * 标记及进度查询服务，方案数据读自 initscheme.json，存于内存
 */
public class InitMarkServiceImpl implements InitMarkService, InitProgressQueryService {

    /**
     * Maps each scheme id, as a string key, to a JSON array of item objects carrying fields such
     * as id, progressType, complete, token and reason.
     */
    private static final JSONObject schemes;
    static {
        try (JSONReader reader = new JSONReader(new InputStreamReader(InitMarkServiceImpl.class.getResourceAsStream("/initscheme.json"), StandardCharsets.UTF_8))) {
            schemes = reader.readObject(JSONObject.class);
        }
    }

    @Override
    public JSONObject resetAction(long schemeId, String token) {
        // Null ids selects every item of the scheme; the reason left by markUnComplete is dropped,
        // while operatorId and operatorTime are kept.
        return apply(schemeId, null, item -> item.fluentPut("complete", false).fluentPut("token", token).remove("reason"));
    }

    @Override
    public JSONObject markComplete(long schemeId, List<Long> schemeAllocItemIds, Boolean complete, String token, long operatorId, Date operatorTime) {
        return apply(schemeId, schemeAllocItemIds, item -> item.fluentPut("complete", complete).fluentPut("token", token)
                .fluentPut("operatorId", operatorId).fluentPut("operatorTime", operatorTime));
    }

    @Override
    public JSONObject markUnComplete(long schemeId, List<Long> targets, String reasonText) {
        // Only the listed items change; token and operator fields stay as they were.
        return apply(schemeId, targets, item -> item.fluentPut("complete", false).fluentPut("reason", reasonText));
    }

    @Override
    public JSONObject querySingleSchemeProgress(long schemeId, String progressType, boolean treeQuery) {
        // A null type means no filter; the single scheme's result is element 0.
        return batchQuerySchemeProgress(Collections.singleton(schemeId), progressType == null ? null : Collections.singleton(progressType), treeQuery).getJSONObject(0);
    }

    @Override
    public JSONArray batchQuerySchemeProgress(Set<Long> schemeIds, Set<String> progressTypes, boolean treeQuery) {
        JSONArray results = new JSONArray();
        for (Long schemeId : schemeIds) {
            JSONArray items = new JSONArray();
            JSONObject tree = new JSONObject(true);
            // The consumer only reads, so apply serves here for lookup and locking; an unknown
            // scheme still yields its failure object, with schemeId and empty items added.
            results.add(apply(schemeId, null, item -> {
                String type = item.getString("progressType");
                // A null or empty filter keeps every type. The same clone goes into the flat list
                // and under its type in the insertion-ordered tree, so types basedata, bill,
                // basedata give keys basedata then bill.
                if (progressTypes == null || progressTypes.isEmpty() || progressTypes.contains(type)) {
                    Object copy = item.clone();
                    items.add(copy);
                    ((JSONArray) tree.computeIfAbsent(type, key -> new JSONArray())).add(copy);
                }
            }).fluentPut("schemeId", schemeId).fluentPut("items", treeQuery ? tree : items));
        }
        return results;
    }

    /**
     * Synchronized on the class, so marks and queries from different threads never interleave on
     * the shared arrays; null ids means all items.
     */
    private static synchronized JSONObject apply(long schemeId, List<Long> ids, Consumer<JSONObject> change) {
        JSONArray items = schemes.getJSONArray(String.valueOf(schemeId));
        if (items == null) {
            return InitMarkService.FAIL(String.format(ResManager.loadKDString("方案%1$s未找到", "InitMarkServiceImpl_0", "imsc-imic-business"), schemeId));
        }
        for (Object item : items) {
            if (ids == null || ids.contains(((JSONObject) item).getLong("id"))) {
                change.accept((JSONObject) item);
            }
        }
        return InitMarkService.SUCCESS();
    }
}
