/*
 * Stores a plugin record through PluginDAO, reads every field back, saves it again under the same
 * name to check that it replaces rather than adds, and then reads the version through
 * ElongCloudManager, whose getPluginCode and listPluginVersions return what was stored.
 */
package com.velralio.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import com.velralio.cloud.db.dao.PluginDAO;
import com.velralio.cloud.entity.PluginInfo;

@RunWith(RobolectricTestRunner.class)
public class ElongCloudManagerTest {

    @Test
    public void aStoredPluginRecordReadsBackAndItsVersionIsThePluginCode() {
        Context context = RuntimeEnvironment.getApplication();
        PluginDAO dao = new PluginDAO(context);
        PluginInfo info = new PluginInfo();
        info.setName("com.velralio.usercenter");
        info.setVersion(3);
        info.setMd5("0cc175b9c0f1b6a831c399e269772661");
        info.setPath("/plugin/com.velralio.usercenter");
        info.setMinVersion("1.0");
        info.setMaxVersion("9.9");
        info.setDisable(true);
        info.setGoH5Url("http://127.0.0.1/h5");
        info.setIsNeedUpdate(true);
        info.setUpdateUrl("http://127.0.0.1/usercenter.zip");
        info.setOrderId(7);
        // First save, with version 3.
        dao.addPluginInfo(info);

        PluginInfo read = dao.getPluginInfo("com.velralio.usercenter");
        assertEquals(3, read.getVersion());
        assertEquals("0cc175b9c0f1b6a831c399e269772661", read.getMd5());
        assertEquals("/plugin/com.velralio.usercenter", read.getPath());
        assertEquals("1.0", read.getMinVersion());
        assertEquals("9.9", read.getMaxVersion());
        assertTrue(read.getDisable());
        // setIsGoH5 is never called, so the flag reads back false even though a GoH5Url is stored.
        assertFalse(read.getIsGoH5());
        assertEquals("http://127.0.0.1/h5", read.getGoH5Url());
        assertTrue(read.getIsNeedUpdate());
        assertEquals("http://127.0.0.1/usercenter.zip", read.getUpdateUrl());
        assertEquals(7, read.getOrderId());

        // the same name updates the record in place
        info.setVersion(4);
        // Second save under the same name, now with version 4.
        dao.addPluginInfo(info);
        // Still one record: a save under an existing name replaces it.
        assertEquals(1, dao.listPlugins().size());

        ElongCloudManager manager = ElongCloudManager.getInstance(context);
        // getPluginCode returns the stored version, 4 after the update.
        assertEquals(4, manager.getPluginCode("com.velralio.usercenter"));
        // A name with no record gives -1, and the DAO returns null for it.
        assertEquals(-1, manager.getPluginCode("com.velralio.android.bus"));
        assertNull(dao.getPluginInfo("com.velralio.android.bus"));
        // Name and version joined by a colon; with one record this is "com.velralio.usercenter:4".
        assertEquals("com.velralio.usercenter:4", manager.listPluginVersions());
    }
}
