/*
 * Checks how ServiceFactory hands out stub items: with the code 9527 each call builds a new item
 * whose serviceName is the base activity stub, and with 9528 each new name takes one of ten pooled
 * stubs and keeps it on later calls.
 */
package com.velralio.mobile.plugin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.velralio.mobile.plugin.utils.ServiceFactory.ServiceItem;

public class ServiceFactoryTest {

    @Test
    public void activitiesGetANewStubItemAndServicesAPooledOneUntilTheTenAreBound() {
        ServiceItem first = ServiceFactory.getServiceItem("com.velralio.usercenter", "a.Screen", 9527);
        ServiceItem second = ServiceFactory.getServiceItem("com.velralio.usercenter", "a.Screen", 9527);
        assertNotSame(first, second);
        assertEquals("com.velralio.mobile.plugin.baseactivity", first.serviceName);
        assertEquals("a.Screen", second.name);

        Set<String> stubs = new HashSet<String>();
        for (int i = 0; i < 10; i++) {
            ServiceItem service = ServiceFactory.getServiceItem("pkg", "a.Service" + i, 9528);
            // The same name gets the same item back, and getServiceItemName finds that stub from
            // the name alone.
            assertSame(service, ServiceFactory.getServiceItem("pkg", "a.Service" + i, 9528));
            assertEquals(service.serviceName, ServiceFactory.getServiceItemName("a.Service" + i));
            stubs.add(service.serviceName);
        }
        // Ten names took ten distinct stubs; these counts assume no service name was bound earlier
        // in this process.
        assertEquals(10, stubs.size());
        assertEquals(true, stubs.contains("com.velralio.mobile.plugin.baseservice_0"));
        // With all ten stubs taken, an eleventh name gets null, and so does an unknown code.
        assertNull(ServiceFactory.getServiceItem("pkg", "a.Service10", 9528));
        assertNull(ServiceFactory.getServiceItem("pkg", "a.Screen", 1));
    }
}
