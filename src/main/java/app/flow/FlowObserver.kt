/*
 * FlowObserver is only another name for FlowCombiner, not a separate type.
 */
package app.flow

typealias FlowObserver = FlowCombiner
