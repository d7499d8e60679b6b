package kd.imsc.imic.deliveryinitial;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Set;

/**
 * 交付进度查询接口
 */
public interface InitProgressQueryService {

    /**
     * 单个方案查询交付进度
     *
     * @param schemeId     方案id
     * @param progressType 需要查询的子进度类型
     * @param treeQuery    是否需要返回树形结构
     * @return 结果集
     */
    JSONObject querySingleSchemeProgress(long schemeId, String progressType, boolean treeQuery);

    /**
     * 批量查询交付进度
     *
     * @param schemeIds     方案id
     * @param progressTypes 需要查询的子进度类型
     * @param treeQuery     是否需要返回树形结构
     * @return 结果集
     */
    JSONArray batchQuerySchemeProgress(Set<Long> schemeIds, Set<String> progressTypes, boolean treeQuery);
}
