/*
 * Declares two parameterless notifications, onActive and onRevealed, neither returning a value.
 */
package uk.seltedor.nsfc;

interface IGScreenListener
{
    void onActive();
    void onRevealed();
}
