/*
 * Another name for FlowCombiner, so both names refer to one class.
 */
package flows

typealias FlowObserver = app.flow.FlowCombiner
