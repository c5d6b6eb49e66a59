/* Stand-in for the materialList library's welcome card (see Card): one coloured button. */
package com.dexafree.materialList.card.provider;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.dexafree.materialList.card.Card;
import com.dexafree.materialList.card.CardProvider;
import com.dexafree.materialList.card.OnButtonClickListener;

public class WelcomeCardProvider extends CardProvider<WelcomeCardProvider> {
    private String buttonText;
    private int buttonTextColor = Color.BLACK;
    private OnButtonClickListener listener;

    public WelcomeCardProvider setTitleColor(int color) {
        titleColor = color;
        return this;
    }

    public WelcomeCardProvider setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public WelcomeCardProvider setSubtitleColor(int color) {
        subtitleColor = color;
        return this;
    }

    public WelcomeCardProvider setDescriptionColor(int color) {
        descriptionColor = color;
        return this;
    }

    public WelcomeCardProvider setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public void setBackgroundResourceColor(int colorRes) {
        backgroundColor = getContext().getResources().getColor(colorRes);
    }

    public WelcomeCardProvider setButtonText(String text) {
        buttonText = text;
        return this;
    }

    public WelcomeCardProvider setButtonTextColor(int color) {
        buttonTextColor = color;
        return this;
    }

    public WelcomeCardProvider setOnButtonPressedListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void addButtons(LinearLayout box, Card card) {
        if (buttonText != null) {
            addButton(box, buttonText, buttonTextColor, listener, card);
        }
    }
}
