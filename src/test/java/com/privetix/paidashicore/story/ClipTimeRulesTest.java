/*
 * Checks trunk timing and the decimal helpers with plain objects and no Android runtime: a trunk's
 * played length under speed and a pre-transition, its half-open hit range, and exact arithmetic
 * with ties rounded to even.
 */
package com.privetix.paidashicore.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.util.MathExtend;

import org.junit.Test;

/** Clip time maths: a trunk's length under speed and transition, and the decimal rules beneath it. */
public class ClipTimeRulesTest {

    @Test
    public void trunkLengthIsSpanOverSpeedLessThePreTransition() {
        TrunkVO trunk = new TrunkVO(0, 10000);
        trunk.setSpeed(2);
        assertEquals(5000, trunk.getDuration());
        trunk.setPreTrans(true);
        trunk.setTransTime(500);
        // The 500 ms pre-transition comes off the sped-up length: 10000 / 2 = 5000, then 5000 -
        // 500 = 4500.
        assertEquals(4500, trunk.getDuration());

        TrunkVO slow = new TrunkVO(1000, 4000);
        slow.setSpeed(slow.getClipSpeed(0));
        // The 3000 ms span plays as 12000 ms, so the speed getClipSpeed(0) gives slows it
        // fourfold.
        assertEquals(12000, slow.getDuration());
        assertTrue(slow.isVideoAccelerated());
    }

    @Test
    public void trunkHitsAHalfOpenRange() {
        TrunkVO trunk = new TrunkVO(2000, 5000);
        assertTrue(trunk.hitTrunk(2000));
        assertFalse(trunk.hitTrunk(5000));
        assertTrue(trunk.isNextTrunk(1999));
        assertFalse(trunk.isNextTrunk(2000));
    }

    @Test
    public void decimalsAreExactAndTiesGoToEven() {
        assertEquals(0.3, MathExtend.add(0.1, 0.2), 0);
        assertEquals(0.2, MathExtend.subtract(0.3, 0.1), 0);
        // 1/8 = 0.125 and 3/8 = 0.375 are both ties at two places; they go to the even digit, 0.12
        // and 0.38.
        assertEquals(0.12, MathExtend.divide(1, 8, 2), 0);
        assertEquals(0.38, MathExtend.divide(3, 8, 2), 0);
        // With no scale given, the quotient keeps ten decimals.
        assertEquals(0.3333333333, MathExtend.divide(1, 3), 0);
        assertEquals(2.0, MathExtend.round(2.5, 0), 0);
        assertEquals(4.0, MathExtend.round(3.5, 0), 0);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNegativeScaleIsRefused() {
        MathExtend.divide(1, 3, -1);
    }
}
