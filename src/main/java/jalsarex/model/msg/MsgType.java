/*
 * Kinds of message.
 */
package jalsarex.model.msg;

public enum MsgType {
    INFO
} // MsgType
