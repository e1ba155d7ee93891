/*
 * Checks that TrainRedType.getTrainRedType maps one code to RailwayRed and one to BusRed, and
 * falls back to OtherRed for any other code.
 */
package com.velralio.usercenter.module;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.velralio.usercenter.module.TrainRedModule.TrainRedType;

public class TrainRedModuleTest {

    @Test
    public void railwayAndBusLinesHaveTheirOwnTypeAndEveryOtherLineIsOther() {
        assertEquals(TrainRedType.RailwayRed, TrainRedType.getTrainRedType("1022"));
        assertEquals(TrainRedType.BusRed, TrainRedType.getTrainRedType("1014"));
        assertEquals(TrainRedType.OtherRed, TrainRedType.getTrainRedType("1002"));
        // A null code also gives OtherRed instead of throwing.
        assertEquals(TrainRedType.OtherRed, TrainRedType.getTrainRedType(null));
    }
}
