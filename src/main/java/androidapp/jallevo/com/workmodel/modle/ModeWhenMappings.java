/*
 * Maps each Mode constant's ordinal to a case number: RECOVER to 1, MIRROR_2 to 2, MIRROR_4 to 3
 * and MIRROR_9 to 4. The two tables hold identical entries, and any Mode constant not listed reads
 * 0.
 */
package androidapp.jallevo.com.workmodel.modle;

public final class ModeWhenMappings {
   /**
    * Sized by Mode.values().length, so every ordinal indexes in range; for example,
    * MIRROR_4.ordinal() reads 3.
    */
   public static final int[] $EnumSwitchMapping$0 = new int[Mode.values().length];
   public static final int[] $EnumSwitchMapping$1;

   static {
      $EnumSwitchMapping$0[Mode.RECOVER.ordinal()] = 1;
      $EnumSwitchMapping$0[Mode.MIRROR_2.ordinal()] = 2;
      $EnumSwitchMapping$0[Mode.MIRROR_4.ordinal()] = 3;
      $EnumSwitchMapping$0[Mode.MIRROR_9.ordinal()] = 4;
      $EnumSwitchMapping$1 = new int[Mode.values().length];
      $EnumSwitchMapping$1[Mode.RECOVER.ordinal()] = 1;
      $EnumSwitchMapping$1[Mode.MIRROR_2.ordinal()] = 2;
      $EnumSwitchMapping$1[Mode.MIRROR_4.ordinal()] = 3;
      $EnumSwitchMapping$1[Mode.MIRROR_9.ordinal()] = 4;
   }
}
