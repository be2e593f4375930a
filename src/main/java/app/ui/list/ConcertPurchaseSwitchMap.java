/*
 * Maps each ConcertPurchaseType ordinal to a case number, PURCHASED to 1 and RESERVED to 2. Every
 * other constant, NORMAL included, stays 0 and so matches no case.
 */
package app.ui.list;

import com.alraro.android.elvilia.enums.ConcertPurchaseType;

// Switch case indexes for ConcertPurchaseType constants.
public final class ConcertPurchaseSwitchMap {
    public static final int[] $SwitchMap$com$alraro$android$elvilia$enums$ConcertPurchaseType = new int[ConcertPurchaseType.values().length];

    static {
        $SwitchMap$com$alraro$android$elvilia$enums$ConcertPurchaseType[ConcertPurchaseType.PURCHASED.ordinal()] = 1;
        $SwitchMap$com$alraro$android$elvilia$enums$ConcertPurchaseType[ConcertPurchaseType.RESERVED.ordinal()] = 2;
    }
}
