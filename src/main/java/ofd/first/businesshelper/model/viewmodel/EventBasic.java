/*
 * Common base type for the two row kinds in an event list, a date header and a single event.
 */
package ofd.first.businesshelper.model.viewmodel;

public abstract class EventBasic {}
