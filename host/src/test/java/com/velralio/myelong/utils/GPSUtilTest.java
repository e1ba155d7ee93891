/*
 * Checks GPSUtil.retriveCityName through the application context that Robolectric supplies: "上海市"
 * comes back as "上海", while "拉萨市", which the data does not name, comes back null.
 */
package com.velralio.myelong.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GPSUtilTest {

    @Test
    public void aLocatedCityIsNamedAsTheHotelCityDataNamesItAndAnUnknownOneIsNot() {
        assertEquals("上海", GPSUtil.retriveCityName(RuntimeEnvironment.getApplication(), "上海市"));
        assertNull(GPSUtil.retriveCityName(RuntimeEnvironment.getApplication(), "拉萨市"));
    }
}
