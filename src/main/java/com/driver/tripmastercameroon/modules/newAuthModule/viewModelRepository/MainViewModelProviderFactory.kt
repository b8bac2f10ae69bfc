/*
 * Builds MainViewModel from the Application and MainRepository it was given.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MainViewModelProviderFactory constructor(app: Application, val mainRepository: MainRepository) : ViewModelProvider.Factory {

    val app: Application

    init {
        this.app = app
    }


    /**
     * modelClass is not checked: each call makes a new MainViewModel and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainViewModel(app, mainRepository) as T
    }
}
