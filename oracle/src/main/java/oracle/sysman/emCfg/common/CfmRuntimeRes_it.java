/*
 * Supplies the Italian text for the same CFM message keys as a ListResourceBundle, which
 * ResourceBundle.getBundle selects for an Italian locale by the _it suffix. The platform reads the
 * rows once through getContents, stores them in a lookup table, and resolves each getString call
 * by key. A key missing here is looked up in the parent bundle of the chain. The values are
 * patterns whose numbered slots are filled by the caller when the message is formatted.
 */
package oracle.sysman.emCfg.common;

import java.util.ListResourceBundle;

/**
 * Resource bundle for <code>oracle.sysman.emCfg.common</code> package's messages.
 */
public class CfmRuntimeRes_it extends ListResourceBundle {
  
  /**
   * Called by ListResourceBundle on first use of the bundle rather than by program code. Every row
   * must be a String key paired with a non-null value, or loading fails with an exception.
   */
  public Object[][] getContents() {
    // Hands back the static array itself, not a copy. The platform copies the pairs into its own
    // table once.
    return  contents;
  }
  
  /**
   * Keys run from 88001 for the usage line, through 881xx for input checks, to 100xx, 101xx and
   * 102xx for action, action-step and plug-in states. Order does not matter for lookup. Patterns
   * with placeholders double their apostrophes for MessageFormat. For example, CFM-88141 formatted
   * with 3, "X" and "Y" gives "3 strumenti trovati nell'azione X per l'aggregato Y". Patterns
   * without placeholders keep single apostrophes. CFM-88142 expects seven arguments; if fewer are
   * passed, MessageFormat leaves the unfilled slots, such as {6}, as literal text.
   */
  static final Object[][] contents  = { 
    {"CFM-88001", "uso: {0}\ndove le opzioni includono:\n{1}"},
    //Request
    {"CFM-88101", "Tipo di richiesta non specificato"},
    {"CFM-88102", "Il campo del tipo di richiesta non può essere vuoto"},
    {"CFM-88103", "{0} non è un tipo di richiesta valido"},
    //Aggregate
    {"CFM-88111", "ID aggregato non specificato"},
    {"CFM-88112", "Il campo dell'ID dell'aggregato non può essere vuoto"},
    {"CFM-88113", "Aggregato {0} non trovato"},
    //Action ID
    {"CFM-88121", "ID azione non specificato"},
    {"CFM-88122", "Il campo dell'ID dell'azione non può essere vuoto"},
    {"CFM-88123", "Azione {0} non trovata nell''aggregato {1}"},    
    //Action
    {"CFM-88131", "Tipo di azione non specificato"},
    {"CFM-88132", "Il campo del tipo di azione non può essere vuoto"},
    {"CFM-88133", "{0} non è un tipo di azione valido"},
    //Completion
    {"CFM-88150", "Impossibile completare la richiesta: {0}"},
    //Prerequisite tools
    {"CFM-88141", "{0} strumenti trovati nell''azione {1} per l''aggregato {2}"},
    {"CFM-88142", "{0} : ID azione = {1} : Indice operazioni che implicano un''azione = {2} : Indice micropasso = {3} : PlugIn per questa micropasso = {4} per l''aggregato = {5} in OracleHome = {6}"},
    {"CFM-88143", "Strumenti consigliati ({0}):"},
    {"CFM-88144", "Strumenti opzionali ({0}):"},
    {"CFM-88145", "Altri strumenti ({0}):"},
    //Response file
    {"CFM-88161", "Il file di risposta non può essere vuoto"},
    {"CFM-88162", "Impossibile caricare il file di risposta {0}."},
    {"CFM-88163", "Il formato del parametro ''{0}'' non è valido."},

    //Action-related messages.
    {"CFM-10001", "L''azione {0} non è mai stata eseguita"},
    {"CFM-10002", "Azione {0} completata"},
    {"CFM-10003", "Metodo di esecuzione dell''azione {0} non riuscito"},
    {"CFM-10004", "Condizione di richiamo non impostata per l''azione {0}"},    
    {"CFM-10005", "Nessun plugin attivo nell''azione {0}"},
    {"CFM-10006", "Esecuzione dell''azione {0} in corso"},
    {"CFM-10007", "Interruzione dell''azione {0} in corso"},
    {"CFM-10008", "L''azione {0} è stata interrotta"},
    {"CFM-10009", "Impossibile risolvere un plugin di riferimento per l''azione {0}"},

    //Action Step-related messages
    {"CFM-10101", "L'operazione che implica un'azione non è mai stata eseguita"},
    {"CFM-10102", "Operazione che implica un'azione completata"},
    {"CFM-10103", "Metodo di esecuzione dell'operazione che implica un'azione non riuscito"},
    {"CFM-10104", "Condizione di richiamo non impostata per l'operazione che implica un'azione"},
    {"CFM-10105", "Nessun plugin attivo nell'operazione che implica un'azione"},
    {"CFM-10106", "Esecuzione dell'operazione che implica un'azione in corso"},
    {"CFM-10107", "Interruzione dell'operazione che implica un'azione in corso"},
    {"CFM-10108", "L'operazione che implica un'azione è stata interrotta"},
    {"CFM-10109", "Metodo di esecuzione opzionale dell'operazione che implica un'azione non riuscito"},

    //PlugIn-related messages.
    {"CFM-10201", "Il plugin {0} non è mai stato eseguito o non è disponibile"},
    {"CFM-10202", "Esecuzione del plugin {0} completata"},
    {"CFM-10203", "Metodo di esecuzione del plugin {0} non riuscito"},
    {"CFM-10204", "{0} non è un plugin attivo"},
    {"CFM-10205", "Esecuzione del plugin {0} in corso"},
    {"CFM-10206", "Interruzione del plugin {0} in corso"},
    {"CFM-10207", "Il plugin {0} è stato interrotto"},
    {"CFM-10208", "Metodo di esecuzione opzionale del plugin {0} non riuscito"},
    {"CFM-10209", "Impossibile trovare l'aggregato di riferimento"},
    {"CFM-10210", "Impossibile trovare l'azione del tipo specificato nell'aggregato di riferimento"},
    {"CFM-10211", "Il riferimento all'aggregato di riferimento è impostato come non attivo"},
    {"CFM-10212", "All'azione fa già riferimento un precedente micropasso"},
    {"CFM-10213", "Un argomento del plugin {0} fa riferimento a un parametro non inizializzato"},
    {"CFM-10214", "Si è verificato un errore non specificato durante il tentativo di eseguire il micropasso. Vedere il file di log per i dettagli."},
    {"CFM-10215", "Impossibile eseguire il comando esterno o il plugin interno specificato"},

  };
}
