// Stand-in for Flutter's engine interface: keeps the last semantics action it was asked to dispatch.
package io.flutter.embedding.engine;

import io.flutter.view.c_2;

import java.io.Serializable;

public class FlutterJNI {
    public int lastNodeId;
    public c_2 lastAction;
    public Serializable lastArguments;

    public void dispatchSemanticsAction(int nodeId, c_2 action) {
        dispatchSemanticsAction(nodeId, action, null);
    }

    public void dispatchSemanticsAction(int nodeId, c_2 action, Serializable arguments) {
        // This only records the node, action and arguments, whereas Flutter's FlutterJNI passes
        // the action on to the native engine.
        lastNodeId = nodeId;
        lastAction = action;
        lastArguments = arguments;
    }
}
