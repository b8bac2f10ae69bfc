package com.driver.tripmastercameroon.modules.paymentModule

import android.util.Log

import androidx.appcompat.app.AlertDialog

import com.driver.tripmastercameroon.utils.Localizer
import com.driver.tripmastercameroon.utils.Utils

/**
 * <p>
 * Base payment activity that applies the driver's wallet balance to trip, subscription and recharge payments
 * before handing the remaining amount to the payment gateway.
 * </p>
 **/
abstract class BasePaymentActivity : BasePaymentGatewayActivity(){
    /**
     * These fields record how the last payment split between wallet and gateway; only this class
     * sets them.
     */
    var isWalletAdjusted = false
        private set
    var walletAmount = 0.0
        private set
    var walletOutstandingBalance = 0.0
        private set
    var isUseWalletBalance = false


    /**
     *
     * @param tripPayAmount It is the amount to be paid for the trip.
     * @param cityId CityId is use to get the currency code.
     *
     */
    fun tripPayment(tripPayAmount: Double, cityId: String, userCityId: String, walletBalance: Double) {
        var payingAmount: Double

        if (controller.loggedDriver==null) return

        showProgressBar()

        if (Utils.isNullOrEmpty(cityId)) {
            onAppPaymentError("Invalid Currency")
            return
        }
        val currencyUnit: String = controller.pgCurrencyUnit(cityId)

        payingAmount = tripPayAmount
        walletAmount = walletBalance

        // convert driver's wallet amount to the trip city currency
        if (cityId != userCityId) {
            // When the cities differ, the balance is converted into the trip city's currency
            // before it is compared with the fare.
            walletAmount = controller.getCityPriceAfterCurrencyRateApplied(
                walletAmount,
                cityId,
                userCityId
            ).toFloat().toDouble()
        }

        // The wallet covers the whole trip only when it is enabled and the converted balance
        // reaches the fare; the wallet path then receives the unconverted balance.
        if (isUseWalletBalance && walletAmount >= tripPayAmount) {
            processTripPaymentNew("Wallet", walletBalance)
        } else {
            isWalletAdjusted = false
            walletOutstandingBalance = 0.0
            if (walletAmount < 0) {
                // user has an outstanding balance and wants to pay
                walletOutstandingBalance = walletAmount
                // A negative balance is added to the fare, e.g. balance -20 and fare 100 gives 120
                // to pay.
                payingAmount = walletOutstandingBalance * -1 + tripPayAmount
                isWalletAdjusted = false
            } else if (walletAmount > 0 && isUseWalletBalance) {
                walletOutstandingBalance = 0.0
                isWalletAdjusted = true
                val minRechargeAmount = controller.getCityMinOnlinePayAmount(cityId).toDouble()
                // The wallet is applied first and only the remainder goes to the gateway, e.g.
                // fare 100 and wallet 30 gives 70.
                payingAmount = tripPayAmount - walletAmount
                // The gateway amount is raised to the city minimum and the wallet share shrinks to
                // match, e.g. fare 100, wallet 95, minimum 10 gives 10 paid and a wallet share of
                // 90.
                if (payingAmount < minRechargeAmount) {
                    payingAmount = minRechargeAmount
                    walletAmount = tripPayAmount - minRechargeAmount
                }
            }
            // With a zero balance, or the wallet switched off with a positive balance, the full
            // fare goes to the gateway.
            handlePayment(payingAmount, currencyUnit, "Tr")
        }
    }

    /**
     *
     * @param payAmount It is the amount to be paid for the subscription.
     *
     * @param walletBalance It is the balance of the driver's wallet.
     */
    fun subscriptionPayment(payAmount: Double,walletBalance: Double) {
        var payingAmount: Double

        if (controller.loggedDriver==null) return

        showProgressBar()

        val cityId = controller.loggedDriver.city_id

        if (Utils.isNullOrEmpty(cityId)) {
            onAppPaymentError("Invalid Currency")
            return
        }

        val currencyUnit: String = controller.pgCurrencyUnit(cityId)
        payingAmount = payAmount
        walletAmount = walletBalance

        if (isUseWalletBalance && walletBalance>=payAmount){
            processSubscriptionPaymentNew("Wallet","",payAmount,0.0)
        }else {
            isWalletAdjusted = false
            walletOutstandingBalance = 0.0
            // This branch compares the raw balance, since no currency conversion happens here.
            if (walletBalance < 0) {
                // user has an outstanding balance and wants to pay
                walletOutstandingBalance = walletBalance
                // An outstanding balance is added on top, e.g. balance -15 and price 50 gives 65.
                payingAmount = walletOutstandingBalance * -1 + payAmount
                isWalletAdjusted = false
            } else if (walletBalance > 0 && isUseWalletBalance) {
                walletOutstandingBalance = 0.0
                isWalletAdjusted = true
                val minRechargeAmount = controller.getCityMinOnlinePayAmount(cityId).toDouble()
                payingAmount = payAmount - walletAmount
                // The city minimum online amount caps how little goes to the gateway, and the
                // wallet share is reduced by the same amount.
                if (payingAmount < minRechargeAmount) {
                    payingAmount = minRechargeAmount
                    walletAmount = payAmount - minRechargeAmount
                }
            }
            handlePayment(payingAmount, currencyUnit,"Sub")
        }
    }

    fun rechargeAmount(amount: String) {
        if (controller.loggedDriver==null) return

        showProgressBar()

        val cityId = controller.loggedDriver.city_id


        if (Utils.isNullOrEmpty(cityId)) {
            onAppPaymentError("Invalid Currency")
            return
        }

        if (!validateRechargeAmount(amount)){
            onAppPaymentError(Localizer.getLocalizerString("k_r1_s6_please_enter_amount"))
            return
        }

        val rechargeAmount = amount.toDouble()

        val currencyUnit: String = controller.pgCurrencyUnit(cityId)

        handlePayment(rechargeAmount, currencyUnit, "Re")

    }

    private fun validateRechargeAmount(rechargeAmount: String) : Boolean{
        // Empty, zero, negative or non-numeric input is rejected.
        return if (Utils.isNullOrEmptyOrZero(rechargeAmount)) false else{
            try {
                rechargeAmount.toDouble()>0
            }catch (e: Exception){
                Log.e(TAG, "payWithCard: ${e.message}", e)
                return false
            }
        }
    }

    override fun showMessage(message: String, title: String) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setCancelable(false)
        if (title.isNotEmpty()) alertDialog.setTitle(title)

        // The message is used as a localizer key.
        alertDialog.setMessage(Localizer.getLocalizerString("" + message))
        alertDialog.setPositiveButton(
            Localizer.getLocalizerString("k_18_s4_Ok")
        ) { dialog, which ->
            dialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     *
     * @param payMode It is the mode of user payment.
     *
     * @param userWalletBalance It is the balance of user's wallet.
     */
    protected open fun processTripPaymentNew(payMode: String, userWalletBalance: Double) {}



    /**
     *
     * @param payMode It is the payment mode of user.
     *
     * @param paymentResponse It is the payment response from payment gateway when user make payment from card.
     */
    protected open fun processSubscriptionPaymentNew(payMode: String, paymentResponse: String, walletPaidAmount: Double, cardPaidAmount: Double) {}

    companion object {
        private const val TAG = "BasePaymentActivity"
    }



}
