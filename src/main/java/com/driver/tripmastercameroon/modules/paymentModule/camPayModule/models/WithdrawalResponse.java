/*
 * Adds nothing to Withdrawal; gives withdrawal replies their own type name.
 */
package com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models;

import com.driver.tripmastercameroon.modules.paymentModule.camPayModule.models.commons.Withdrawal;

public class WithdrawalResponse extends Withdrawal {
}
