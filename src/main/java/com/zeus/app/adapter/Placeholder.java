/*
 * Declares an empty package-private class with no members.
 */
package com.zeus.app.adapter;

class Placeholder {
}
