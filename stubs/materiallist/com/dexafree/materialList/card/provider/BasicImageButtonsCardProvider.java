/* Stand-in for the materialList library's basic image card (see Card): image, title and text. */
package com.dexafree.materialList.card.provider;

import com.dexafree.materialList.card.CardProvider;

public class BasicImageButtonsCardProvider extends CardProvider<BasicImageButtonsCardProvider> {
}
