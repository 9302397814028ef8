/*
 * Supplies the French text for the runtime's CFM message keys as a ListResourceBundle, which
 * ResourceBundle.getBundle picks for a French locale by the _fr suffix on the class name. The
 * platform calls getContents once, builds its own key-to-text table from the rows, and then
 * answers getString by key. Keys not found here are looked up in the parent bundle of the chain.
 * Each value is a message pattern whose numbered slots such as {0} and {1} are filled from the
 * caller's arguments.
 */
package oracle.sysman.emCfg.common;

import java.util.ListResourceBundle;

/**
 * Resource bundle for <code>oracle.sysman.emCfg.common</code> package's messages.
 */
public class CfmRuntimeRes_fr extends ListResourceBundle {
  
  /**
   * ListResourceBundle calls this when the bundle is first queried, not the program directly. Each
   * row must be a two-element array holding a String key and a non-null value, or building the
   * table throws.
   */
  public Object[][] getContents() {
    // Returns the shared static array rather than a copy. The platform reads it once and keeps the
    // pairs in its own table.
    return  contents;
  }
  
  /**
   * Rows are grouped by key range: 881xx for request, aggregate, action, completion, tool-listing
   * and response-file input; 100xx for action status; 101xx for action steps; 102xx for plug-ins.
   * Row order does not affect lookup because keys are hashed. In rows with placeholders,
   * apostrophes are doubled, since MessageFormat treats a single quote as the start of quoted
   * text. For example, CFM-88123 formatted with "A" and "B" gives "Action A introuvable dans
   * l'agrégat B". Rows without placeholders use single apostrophes. CFM-88142 has seven slots, {0}
   * through {6}.
   */
  static final Object[][] contents  = { 
    {"CFM-88001", "syntaxe : {0}\nOptions disponibles :\n{1}"},
    //Request
    {"CFM-88101", "Type de demande non indiqué"},
    {"CFM-88102", "Le type de demande ne peut pas être vide"},
    {"CFM-88103", "Le type de demande {0} n''est pas valide"},
    //Aggregate
    {"CFM-88111", "ID d'agrégat non défini"},
    {"CFM-88112", "L'ID d'agrégat ne peut pas être vide"},
    {"CFM-88113", "Agrégat {0} introuvable"},
    //Action ID
    {"CFM-88121", "ID d'action non indiqué"},
    {"CFM-88122", "L'ID d'action ne peut pas être vide"},
    {"CFM-88123", "Action {0} introuvable dans l''agrégat {1}"},    
    //Action
    {"CFM-88131", "Type d'action non indiqué"},
    {"CFM-88132", "Le type d'action ne peut pas être vide"},
    {"CFM-88133", "Le type d''action {0} n''est pas valide"},
    //Completion
    {"CFM-88150", "Impossible d''achever la demande : {0}"},
    //Prerequisite tools
    {"CFM-88141", "{0} outils trouvés dans l''action {1} pour l''agrégat {2}"},
    {"CFM-88142", "{0} : ID d''action = {1} : Index des étapes d''action = {2} : Index de micro-étape = {3} : Module d''extension de cette micro-étape = {4} pour l''agrégat = {5} dans le répertoire d''origine Oracle Home = {6}"},
    {"CFM-88143", "Outils recommandés ({0}) :"},
    {"CFM-88144", "Outils optionnels ({0}) :"},
    {"CFM-88145", "Autres outils ({0}) :"},
    //Response file
    {"CFM-88161", "Le fichier de réponses ne peut pas être vide"},
    {"CFM-88162", "Impossible de charger le fichier de réponses : {0}."},
    {"CFM-88163", "Le format du paramètre ''{0}'' n''est pas valide."},

    //Action-related messages.
    {"CFM-10001", "L''action {0} n''a jamais été effectuée."},
    {"CFM-10002", "L''action {0} a réussi"},
    {"CFM-10003", "La méthode de réalisation de l''action {0} a échoué"},
    {"CFM-10004", "La condition d''invocation n''a pas été définie pour l''action {0}"},    
    {"CFM-10005", "L''action {0} ne comporte aucun module d''extension actif"},
    {"CFM-10006", "L''action {0} est en cours de réalisation"},
    {"CFM-10007", "L''action {0} est en cours d''abandon"},
    {"CFM-10008", "L''action {0} a été abandonnée"},
    {"CFM-10009", "Un module d''extension référencé n''a pas pu être résolu pour l''action {0}"},

    //Action Step-related messages
    {"CFM-10101", "L'étape d'action n'a jamais été réalisée"},
    {"CFM-10102", "La réalisation de l'étape d'action a réussi"},
    {"CFM-10103", "La méthode de réalisation de l'étape d'action a échoué"},
    {"CFM-10104", "La condition d'invocation n'a pas été définie pour l'étape d'action"},
    {"CFM-10105", "L'étape d'action ne comporte aucun module d'extension actif"},
    {"CFM-10106", "L'étape d'action est en cours d'exécution"},
    {"CFM-10107", "L'étape d'action est en cours d'abandon"},
    {"CFM-10108", "L'étape d'action a été abandonnée"},
    {"CFM-10109", "La méthode de réalisation facultative de l'étape d'action a échoué"},

    //PlugIn-related messages.
    {"CFM-10201", "Le module d''extension {0} n''a jamais été exécuté ou n''est pas disponible"},
    {"CFM-10202", "L''exécution du module d''extension {0} a réussi"},
    {"CFM-10203", "La méthode de réalisation du module d''extension {0} a échoué"},
    {"CFM-10204", "Le module d''extension {0} n''est pas actif"},
    {"CFM-10205", "Le module d''extension {0} est en cours d''exécution"},
    {"CFM-10206", "Le module d''extension {0} est en cours d''abandon"},
    {"CFM-10207", "Le module d''extension {0} a été abandonné"},
    {"CFM-10208", "La méthode de réalisation facultative du module d''extension {0} a échoué"},
    {"CFM-10209", "L'agrégat référencé est introuvable"},
    {"CFM-10210", "L'action du type indiqué est introuvable dans l'agrégat référencé"},
    {"CFM-10211", "La référence à l'agrégat référencé est définie comme inactive"},
    {"CFM-10212", "L'action a déjà été référencée par une micro-étape précédente"},
    {"CFM-10213", "Un argument du module d''extension {0} référence un paramètre non initialisé"},
    {"CFM-10214", "Une erreur non déterminée s'est produite lors de la tentative d'exécution de la micro-étape ; pour plus de détails, consultez le fichier journal"},
    {"CFM-10215", "Impossible d'exécuter la commande externe ou le module d'extension interne indiqué"},
  };
}
