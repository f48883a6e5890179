/*
 * Empty marker event; ZeusActivity declares a main-thread handler for it that does nothing.
 */
package com.zeus.app.event;

public class RefreshEvent2 {
}
