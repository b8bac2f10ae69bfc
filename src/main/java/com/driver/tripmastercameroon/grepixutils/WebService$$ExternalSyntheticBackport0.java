/*
 * Declares an empty final class with no fields or methods, so it holds no state.
 */
package com.driver.tripmastercameroon.grepixutils;

public final class WebService$$ExternalSyntheticBackport0 {
}
