/*
 * Checks IDCardValidator.isValidatedAllIdcard on 18-character numbers, including one with a
 * lower-case x check character, and on a 15-digit number. It then checks numbers that are each
 * broken in one field, and null.
 */
package com.velralio.usercenter.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IDCardValidatorTest {

    private final IDCardValidator validator = new IDCardValidator();

    @Test
    public void acceptsEighteenCharacterNumbersWithTheirCheckCharacterAndOldFifteenDigitOnes() {
        assertTrue(validator.isValidatedAllIdcard("11010519491231002X"));
        assertTrue(validator.isValidatedAllIdcard("11010519491231002x"));
        assertTrue(validator.isValidatedAllIdcard("440304200002291236"));
        assertTrue(validator.isValidatedAllIdcard("110105491231002"));
    }

    @Test
    public void rejectsWrongCheckCharacterDateProvinceOrLength() {
        assertFalse(validator.isValidatedAllIdcard("110105194912310021"));
        // Differs from the accepted number above only in the date part.
        assertFalse(validator.isValidatedAllIdcard("440304190002291236"));
        assertFalse(validator.isValidatedAllIdcard("991231198001010016"));
        assertFalse(validator.isValidatedAllIdcard("110105491331002"));
        // Sixteen characters matches neither accepted length.
        assertFalse(validator.isValidatedAllIdcard("1101051949123100"));
        assertFalse(validator.isValidatedAllIdcard("11010519491231002Y"));
        // Null input returns false instead of throwing.
        assertFalse(validator.isValidatedAllIdcard(null));
    }
}
