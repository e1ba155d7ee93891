package com.velralio.mobile.plugin.utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Hands out stub items that stand in for plugin components. Each activity request (9527) gets a
 * fresh item named after one shared activity stub. Service requests (9528) draw from a pool of ten
 * pre-named service stubs, and serviceRecord keeps each plugin class bound to its stub, so repeat
 * requests for a class return the same item. Once all ten stubs are bound, a request for a new
 * class gets null, and any other type code also yields null.
 */
public class ServiceFactory {
	
    private final static int MAX_SERVICE_ITEM = 10;
    
    /**
     * These are the free service stubs. Each poll removes one, and nothing in this class puts it
     * back.
     */
    static Queue<ServiceItem> queue = new ArrayBlockingQueue<ServiceItem>(MAX_SERVICE_ITEM);
    
    static HashMap<String ,ServiceItem > serviceRecord = new HashMap<String ,ServiceItem >();
    
    static{
    	for(int i = 0; i < MAX_SERVICE_ITEM; i++)
    	{
    		// The pooled stub names run from com.velralio.mobile.plugin.baseservice_0 to
    		// baseservice_9.
    		queue.add(new ServiceItem("com.velralio.mobile.plugin.baseservice_" + i)) ;
    	}
    }
    
    /**
     * 9527: a new activity stub item each call; 9528: a pooled service stub item, reused per name.
     * @return ServiceItem
     */
    public static ServiceItem getServiceItem(String pkg, String name, int type)
    {
        ServiceItem serviceItem = null;
        if(9527 == type)
        {
            serviceItem = new ServiceItem("com.velralio.mobile.plugin.baseactivity");
            serviceItem.setParmas(pkg, name, type);
        }else if(9528 == type){
            //如果同一个mainService, 就要用同一个实例，不然会出问题！
            if(serviceRecord.containsKey(name)){
                serviceItem = serviceRecord.get(name);
            }else{
                // When the pool is empty, poll returns null and no binding is recorded, so a later
                // call for the same name tries the pool again.
                serviceItem = queue.poll();
                if(null != serviceItem){
                	serviceItem.setParmas(pkg, name, type);
                	serviceRecord.put(name, serviceItem);
                }
            }
        }
        return serviceItem;
    }
    
    public static String getServiceItemName(String actName) {
		// A name never bound by a 9528 call, or refused for want of a free stub, gives null.
		ServiceItem item = serviceRecord.get(actName);
		return item == null ? null : item.serviceName;
	}

    public static class ServiceItem implements Serializable
    {
		private static final long serialVersionUID = -4095393737805648371L;
		
		public String pkg = "";
        public String name = "";
        public String serviceName = "";
        /**
         * Pooled items keep this default type until setParmas binds them.
         */
        public int type = 9527;

        public ServiceItem(String serviceName)
        {
            this.serviceName = serviceName;
        }
        public ServiceItem(){};
        
        public void setParmas(String pPkg, String pName, int pType)
        {
            this.pkg = pPkg;
            this.name = pName;
            this.type = pType;
        }

        /**
         * Equality compares only pkg and name; serviceName and type play no part.
         */
        @Override
        public boolean equals(Object o)
        {
            if (o != null && (o instanceof ServiceItem))
            {
                ServiceItem actInfo = (ServiceItem) o;
                // Two null fields count as equal to each other.
                boolean pkgEquals = (pkg != null && pkg.equals(actInfo.pkg)) || (pkg == null && actInfo.pkg == null);
                boolean nameEquals = (name != null && name.equals(actInfo.name)) || (name == null && actInfo.name == null);

                if (pkgEquals && nameEquals)
                    return true;
            }
            return false;
        }
        @Override
        public String toString()
        {
            // For example, pkg "a.b" and name "a.b.Main" give "{a.b/a.b.Main}".
            StringBuilder sb = new StringBuilder("{");
            sb.append(pkg);
            sb.append("/");
            sb.append(name);
            sb.append("}");
            return sb.toString();
        }
    }
}
