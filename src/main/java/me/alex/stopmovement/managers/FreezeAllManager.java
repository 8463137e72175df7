/*
 * Declares an empty class with no fields or methods.
 */
package me.alex.stopmovement.managers;

public class FreezeAllManager {
}
