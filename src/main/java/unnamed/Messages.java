package unnamed;

/**
 * The program's texts.
 */
public class Messages {
    public static String achizitionatiModululDeGestiune = "Achizitionati modulul de gestiune pentru a folosi aceasta functie.";
    public static String actiuni = "Actiuni";
    public static String adaugamPersFizica = "Adaugam o persoana fizica? (Nu = persoana juridica)";
    public static String administrare = "Administrare";
    public static String ajutor = "Ajutor";
    public static String alegetiUnClient = "Alegeti un client.";
    public static String alegetiUnProdus = "Alegeti un produs.";
    public static String alimentareCont = "Alimentare cont";
    public static String atentie = "Atentie";
    public static String bonFiscal = "Bon fiscal";
    public static String cantitate = "Cantitate";
    public static String clienti = "Clienti";
    public static String clientiFideli = "Clienti fideli";
    public static String codIncorect = "Cod incorect.";
    public static String comandaGoala = "Comanda este goala.";
    public static String configuratiDescarcareStoculuiLocatieNoua = "Configurati descarcarea stocului pentru locatia noua.";
    public static String configuratiNotelePlataLocatieNoua = "Configurati notele de plata pentru locatia noua.";
    public static String confirmare = "Confirmare";
    public static String contInexistentPtClient = "Clientul nu are cont.";
    public static String detalii = "Detalii";
    public static String doritiSaInchidetiProgramul = "Doriti sa inchideti programul?";
    public static String exit = "Exit";
    public static String functieNeimplementata = "Functie neimplementata";
    public static String introducetiSuma = "Introduceti suma";
    public static String laPlata = "La plata";
    public static String legenda = "Legenda";
    public static String locatii = "Locatii";
    public static String login = "Login";
    public static String logout = "Logout";
    public static String modFereastra = "Mod fereastra";
    public static String modifica = "Modifica";
    public static String neautentificat = "Neautentificat";
    public static String nuAvetiAccesLaAceastaLocatie = "Nu aveti acces la aceasta locatie.";
    public static String nuAvetiDreptTiparireRaport = "Nu aveti drept de tiparire raport.";
    public static String nuPotContinua = "Nu pot continua";
    public static String nuPutetiDeschideMese = "Nu puteti deschide mese.";
    public static String peTotEcranul = "Pe tot ecranul";
    public static String persFizicaJuridica = "Persoana fizica / juridica";
    public static String plan = "Plan";
    public static String premiiPosibile = "Premii posibile";
    public static String pretPentru = "Pret pentru ";
    public static String produs = "Produs";
    public static String protocol = "Protocol";
    public static String retiparireNote = "Retiparire note";
    public static String salveaza = "Salveaza";
    public static String seara = "Seara";
    public static String selectatiFisierul = "Selectati fisierul";
    public static String soldPeMinus = "Soldul contului ar fi negativ.";
    public static String tipDePlataIncompatibil = "Tip de plata incompatibil.";
    public static String tiparimBonFiscal = "Tiparim bonul fiscal?";
    public static String tiparimNota = "Tiparim nota?";
    public static String unitateMasuraStergem = "Unitatea de masura, o stergem?";
    public static String utilizatorSauParolaIncorecta = "Utilizator sau parola incorecta.";
    public static String valoare = "Valoare";
    public static String valoareIncarcaCasa = "Valoare de incarcat";
    public static String valoareIncorecta = "Valoare incorecta.";
}
