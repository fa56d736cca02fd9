/*
 * Declares the public class SwitchButton, whose body is empty.
 */
package com.torsanix.guild;

public class SwitchButton {
}
