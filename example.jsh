import kd.imsc.imic.deliveryinitial.InitMarkService;
import kd.imsc.imic.deliveryinitial.InitProgressQueryService;
import kd.imsc.imic.servicehelper.ServiceFactory;
var mark = ServiceFactory.getService(InitMarkService.class);
var query = ServiceFactory.getService(InitProgressQueryService.class);
mark.markComplete(1L, List.of(11L, 12L), true, "token", 1L, new Date());
System.out.println(query.querySingleSchemeProgress(1L, null, true));
/exit
