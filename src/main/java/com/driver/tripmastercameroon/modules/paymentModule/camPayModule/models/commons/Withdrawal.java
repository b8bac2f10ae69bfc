package com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.commons;

/**
 * Base of CamPay's withdrawal replies; no part of a withdrawal is read yet.
 */
public class Withdrawal {
}
