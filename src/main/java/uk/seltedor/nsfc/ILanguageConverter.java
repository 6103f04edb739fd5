/*
 * An interface with no methods, so implementing it adds a type but no behaviour.
 */
package uk.seltedor.nsfc;

interface ILanguageConverter
{
}
