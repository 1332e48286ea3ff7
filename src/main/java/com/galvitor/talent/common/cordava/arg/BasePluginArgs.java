package com.galvitor.talent.common.cordava.arg;

/**
 * Base of the argument objects that a page passes to a plugin action; the fields of a subclass are
 * bound by name from the first JSON object of the call's arguments.
 */
public class BasePluginArgs {
}
