package app.meta;

/**
 * This type of enum denotes modifier kinds used by java language.
 */
public enum ModifierKind {

   PUBLIC,


   PROTECTED,


   PRIVATE,


   ABSTRACT,


   /**
    * The default modifier of interface methods, not a package-private access level.
    */
   DEFAULT,


   STATIC,


   FINAL,


   TRANSIENT,


   VOLATILE,


   SYNCHRONIZED,


   NATIVE,


   STRICTFP;
}
