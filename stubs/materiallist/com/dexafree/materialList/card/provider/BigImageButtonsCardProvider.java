/* Stand-in for the materialList library's big image card (see Card): a left and a right button. */
package com.dexafree.materialList.card.provider;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.dexafree.materialList.card.Card;
import com.dexafree.materialList.card.CardProvider;
import com.dexafree.materialList.card.OnButtonClickListener;

public class BigImageButtonsCardProvider extends CardProvider<BigImageButtonsCardProvider> {
    private String leftText, rightText;
    private OnButtonClickListener leftListener, rightListener;

    public BigImageButtonsCardProvider setLeftButtonText(String text) {
        leftText = text;
        return this;
    }

    public BigImageButtonsCardProvider setRightButtonText(String text) {
        rightText = text;
        return this;
    }

    public void setOnLeftButtonClickListener(OnButtonClickListener listener) {
        leftListener = listener;
    }

    public void setOnRightButtonClickListener(OnButtonClickListener listener) {
        rightListener = listener;
    }

    public void setDividerVisible(boolean visible) {
        dividerVisible = visible;
    }

    @Override
    protected void addButtons(LinearLayout box, Card card) {
        addButton(box, leftText, Color.BLACK, leftListener, card);
        addButton(box, rightText, Color.BLACK, rightListener, card);
    }
}
