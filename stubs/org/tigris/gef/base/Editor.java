package org.tigris.gef.base;

public class Editor {
}
