package com.driver.tripmastercameroon.service;

/**
 * Marks the location service; LocationService implements it.
 */
public interface ILocationConstants {
}
