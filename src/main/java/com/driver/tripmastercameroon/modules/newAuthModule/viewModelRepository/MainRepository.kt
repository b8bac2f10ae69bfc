/*
 * An empty class with no members that the factory passes into MainViewModel.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository

class MainRepository constructor()
