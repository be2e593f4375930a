/*
 * Maps each ConcertStatusType ordinal to a case number, End to 1 and Prepare to 2. Every other
 * constant, such as Progress, stays 0 and so matches no case.
 */
package app.ui.list;

import com.alraro.android.elvilia.enums.ConcertStatusType;

// Switch case indexes for ConcertStatusType constants.
public final class ConcertStatusSwitchMap {
    public static final int[] $SwitchMap$com$alraro$android$elvilia$enums$ConcertStatusType = new int[ConcertStatusType.values().length];

    static {
        $SwitchMap$com$alraro$android$elvilia$enums$ConcertStatusType[ConcertStatusType.End.ordinal()] = 1;
        $SwitchMap$com$alraro$android$elvilia$enums$ConcertStatusType[ConcertStatusType.Prepare.ordinal()] = 2;
    }
}
