/*
 * A BaseCallback subclass that adds no members of its own.
 */
package home.listeners;

import callbacks.BaseCallback;

public final class EmptyAdListener extends BaseCallback {}
