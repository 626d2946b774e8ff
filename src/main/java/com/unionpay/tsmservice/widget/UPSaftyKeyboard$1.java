/*
 * Routes Handler messages to the owning keyboard's listeners by message code: 0 reports show, 1
 * reports hide and then calls a keyboard helper, and 2 reports an editor change.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1 implements Handler.Callback {
    final UPSaftyKeyboard keyboard;

    UPSaftyKeyboard$1(UPSaftyKeyboard owner) {
        keyboard = owner;
    }

    @Override
    public final boolean handleMessage(Message message) {
        boolean handled = true;
        switch(message.what) {
            case 0: {
                if(this.keyboard.showListener != null) {
                    this.keyboard.showListener.onShow();
                }

                break;
            }
            case 1: {
                if(this.keyboard.hideListener != null) {
                    this.keyboard.hideListener.onHide();
                }

                // Runs even when no hide listener is registered.
                UPSaftyKeyboard.access$2700(this.keyboard);
                break;
            }
            case 2: {
                if(this.keyboard.editorChangedListener != null) {
                    // The current editor index is only updated from arg1 when a listener exists,
                    // so without one it keeps its old value.
                    this.keyboard.currentEditorIndex = message.arg1;
                    this.keyboard.editorChangedListener.onEditorChanged(this.keyboard.currentEditorIndex);
                }

                break;
            }
            default: {
                // Returning false lets the Handler fall back to its own handleMessage for unknown
                // codes.
                handled = false;
                break;
            }
        }

        return handled;
    }
}
