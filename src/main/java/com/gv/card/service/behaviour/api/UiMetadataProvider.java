package com.gv.card.service.behaviour.api;

/**
 * Provides the card's user interface metadata to the features.
 */
public interface UiMetadataProvider {
}
