/*
 * Empty marker class with no fields; the type itself is the signal.
 */
package com.zeus.app.event;

public class PreCloseSoundEvent {
}
