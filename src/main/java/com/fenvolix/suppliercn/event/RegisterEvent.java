/*
 * Empty class with no fields or methods, so an instance carries only its type.
 */
package com.fenvolix.suppliercn.event;

public class RegisterEvent {
}
