/*
 * Fetches both services through ServiceFactory and checks that marks made through one show up in
 * queries through the other, that reset clears them and that an unknown scheme fails. The
 * assertions rely on the test data holding scheme 1 with three items, ids 11 and 12 being its
 * first two basedata items, and on no scheme 9.
 */
package kd.imsc.imic.servicehelper;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;

import kd.imsc.imic.deliveryinitial.InitMarkService;
import kd.imsc.imic.deliveryinitial.InitProgressQueryService;
import org.junit.Test;

public class ServiceFactoryTest {

    @Test
    public void marksShowInProgressUntilReset() {
        InitMarkService mark = ServiceFactory.getService(InitMarkService.class);
        InitProgressQueryService query = ServiceFactory.getService(InitProgressQueryService.class);
        mark.markComplete(1L, Arrays.asList(11L, 12L), true, "t", 7L, null);
        // Item 12 turns back to incomplete with a reason, while 11 stays complete.
        mark.markUnComplete(1L, Collections.singletonList(12L), "wrong");
        JSONObject tree = query.querySingleSchemeProgress(1L, "basedata", true).getJSONObject("items");
        assertEquals(1, tree.size());
        JSONArray basedata = tree.getJSONArray("basedata");
        assertEquals(true, basedata.getJSONObject(0).get("complete"));
        assertEquals("wrong", basedata.getJSONObject(1).get("reason"));
        assertEquals(true, mark.resetAction(1L, "t").get("flag"));
        // A null type filter with treeQuery false returns all three items as a flat list.
        JSONArray items = query.batchQuerySchemeProgress(Collections.singleton(1L), null, false).getJSONObject(0).getJSONArray("items");
        assertEquals(3, items.size());
        for (Object item : items) {
            assertEquals(false, ((JSONObject) item).get("complete"));
        }
        assertEquals(false, mark.resetAction(9L, "t").get("flag"));
    }
}
