/*
 * Listener for two interactions: removing a chosen RfidCard, and asking to show more cards.
 */
package com.obsavik.screen.profile;

import com.obsavik.api.RfidCard;

public interface RfidCardsInteractions {
    void removeRfidCardSelected(RfidCard rfidCard);
    void showMoreRfidCardsSelected();
}
