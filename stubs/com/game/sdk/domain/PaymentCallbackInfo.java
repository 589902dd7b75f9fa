package com.game.sdk.domain;

/** Stand-in for the AiLeYou channel SDK's paid order. */
public class PaymentCallbackInfo {
}
