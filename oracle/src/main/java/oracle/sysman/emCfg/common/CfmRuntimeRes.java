/*
 * Maps CFM keys to the English message patterns of the configuration driver: 881xx keys for option
 * errors, tool listings and response files, and 100xx, 101xx and 102xx keys for the state of an
 * action, an action step and a plug-in. ResourceBundle falls back to these texts when no variant
 * matches the locale. MyProgress prints CFM-88142 with a status text already formatted as its
 * first argument, so "Plug-in {0} succeeded" with rec, then a1, 0, 0, rec, agg and the home,
 * yields "Plug-in rec succeeded : Action ID = a1 : ...". It treats status codes 10209 to 10215 as
 * fatal.
 */
package oracle.sysman.emCfg.common;

import java.util.ListResourceBundle;

/**
 * Resource bundle for <code>oracle.sysman.emCfg.common</code> package's messages: the base
 * (English) texts of the CfmRuntimeRes family.
 */
public class CfmRuntimeRes extends ListResourceBundle {

  /**
   * Hands ListResourceBundle the key and text pairs that its lookup is built from; a key found in
   * no variant makes getString throw MissingResourceException.
   */
  public Object[][] getContents() {
    // For example, CFM-88163 filled with noDelimiter prints 'noDelimiter' with single quotes, and
    // CFM-88172 prints a bare { }.
    return  contents;
  }

  /**
   * Every text goes through MessageFormat, so a literal apostrophe is written doubled ('') and a
   * literal brace is quoted ('{').
   */
  static final Object[][] contents  = {
    {"CFM-88001", "usage: {0}\nwhere options include:\n{1}"},
    //Request
    {"CFM-88101", "Request type not specified"},
    {"CFM-88102", "Request type cannot be empty"},
    {"CFM-88103", "{0} is not a valid request type"},
    //Aggregate
    {"CFM-88111", "Aggregate ID not specified"},
    {"CFM-88112", "Aggregate ID cannot be empty"},
    {"CFM-88113", "Aggregate {0} not found"},
    //Action ID
    {"CFM-88121", "Action ID not specified"},
    {"CFM-88122", "Action ID cannot be empty"},
    {"CFM-88123", "Action {0} not found in aggregate {1}"},
    //Action
    {"CFM-88131", "Action type not specified"},
    {"CFM-88132", "Action type cannot be empty"},
    {"CFM-88133", "{0} is not a valid action type"},
    //Completion
    {"CFM-88150", "Unable to complete the request: {0}"},
    //Prerequisite tools
    {"CFM-88141", "{0} tools found in action {1} for aggregate {2}"},
    {"CFM-88142", "{0} : Action ID = {1} : Action step index = {2} : Micro-step index = {3} : Plug-in of this micro-step = {4} for aggregate = {5} in oracle home = {6}"},
    {"CFM-88143", "Recommended tools ({0}):"},
    {"CFM-88144", "Optional tools ({0}):"},
    {"CFM-88145", "Other tools ({0}):"},
    //Response file
    {"CFM-88161", "Response file cannot be empty"},
    {"CFM-88162", "Unable to load the response file: {0}."},
    {"CFM-88163", "The format of parameter ''{0}'' is not valid."},
    //Optional tools
    {"CFM-88171", "The optional tools list cannot be empty"},
    {"CFM-88172", "The optional tools list must be enclosed in '{ }'"},
    {"CFM-88173", "Optional tool {0} is not given as aggregateId:plugInId"},
    {"CFM-88181", "Plug-in {0} is not among the optional tools"},

    //Action-related messages.
    {"CFM-10001", "Action {0} has never been performed"},
    {"CFM-10002", "Action {0} succeeded"},
    {"CFM-10003", "The perform method of action {0} failed"},
    {"CFM-10004", "The invocation condition was not set for action {0}"},
    {"CFM-10005", "Action {0} has no active plug-in"},
    {"CFM-10006", "Action {0} is being performed"},
    {"CFM-10007", "Action {0} is being aborted"},
    {"CFM-10008", "Action {0} was aborted"},
    {"CFM-10009", "A referenced plug-in could not be resolved for action {0}"},

    //Action Step-related messages
    {"CFM-10101", "The action step has never been performed"},
    {"CFM-10102", "The action step succeeded"},
    {"CFM-10103", "The perform method of the action step failed"},
    {"CFM-10104", "The invocation condition was not set for the action step"},
    {"CFM-10105", "The action step has no active plug-in"},
    {"CFM-10106", "The action step is being performed"},
    {"CFM-10107", "The action step is being aborted"},
    {"CFM-10108", "The action step was aborted"},
    {"CFM-10109", "The optional perform method of the action step failed"},

    //PlugIn-related messages.
    {"CFM-10201", "Plug-in {0} has never been run or is not available"},
    {"CFM-10202", "Plug-in {0} succeeded"},
    {"CFM-10203", "The perform method of plug-in {0} failed"},
    {"CFM-10204", "Plug-in {0} is not active"},
    {"CFM-10205", "Plug-in {0} is running"},
    {"CFM-10206", "Plug-in {0} is being aborted"},
    {"CFM-10207", "Plug-in {0} was aborted"},
    {"CFM-10208", "The optional perform method of plug-in {0} failed"},
    {"CFM-10209", "The referenced aggregate cannot be found"},
    {"CFM-10210", "No action of the given type was found in the referenced aggregate"},
    {"CFM-10211", "The reference to the referenced aggregate is set as inactive"},
    {"CFM-10212", "The action was already referenced by an earlier micro-step"},
    {"CFM-10213", "An argument of plug-in {0} references a parameter that is not set"},
    {"CFM-10214", "An unknown error occurred while running the micro-step; see the log file for details"},
    {"CFM-10215", "The given external command or internal plug-in cannot be run"},
  };
}
